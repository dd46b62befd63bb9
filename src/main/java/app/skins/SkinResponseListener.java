/*
 * Handles a successful backend response for SkinsFragment. Entries of the "Skin" array become
 * SkinItems in the fragment's skins list and are shown through a RecentSkinListAdapter. When
 * AdConfig selects ADMOB or APPLOVIN-M, that adapter is wrapped in an AdInterleavedAdapter
 * configured with AdConfig.interval, and the wrapper is then set on the grid in its place.
 */
package app.skins;

import android.widget.Toast;

import com.android.volley.Response;

import com.gallevel.youtuberskinsminecraft.R;

import app.config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.AdInterleavedAdapter;
import app.adapters.RecentSkinListAdapter;
import app.models.SkinItem;

public final class SkinResponseListener implements Response.Listener<String> {
    public final SkinsFragment fragment;

    public SkinResponseListener(SkinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("Skin");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.fragment.skins.add(new SkinItem(jsonObject.getInt("id"), jsonObject.getString("name_skin"), jsonObject.getString("install_skin")));
            }
            this.fragment.adapter = new RecentSkinListAdapter(this.fragment.skins, this.fragment.getContext());
            // Set even when ads follow, because this adapter becomes the wrapper's inner adapter
            // and fragment.adapter keeps pointing at it.
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);

            // Any other value of AdConfig.selectedAds leaves the plain skin adapter on the grid.
            if (AdConfig.selectedAds.equals("ADMOB") || AdConfig.selectedAds.equals("APPLOVIN-M")) {
                AdInterleavedAdapter.AdAdapterConfig config = new AdInterleavedAdapter.AdAdapterConfig();
                config.adapter = this.fragment.adapter; // Adapter hiện tại của bạn
                config.adLayoutId = R.layout.item_admob_native_ad; // Layout của quảng cáo
                config.adContainerId = R.id.native_ad_container; // ID của container quảng cáo
                config.adsEnabled = true;
                config.interval = AdConfig.interval;

                AdInterleavedAdapter adapter = new AdInterleavedAdapter(config);
                // Replaces the adapter set just above; the fragment's adapter field is left
                // pointing at the inner list adapter.
                this.fragment.recyclerView.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Error" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
