/*
 * Parses a successful backend response for SkinListFragment. Each object in the "Skin" array
 * becomes a SkinItem appended to the fragment's skins list, then a new RecentSkinListAdapter over
 * that list is set on the fragment's grid. It relies on onViewCreated having already created skins
 * and recyclerView.
 */
package app.skins;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.RecentSkinListAdapter;
import app.models.SkinItem;

public final class SkinListResponseListener implements Response.Listener<String> {
    public final SkinListFragment fragment;

    public SkinListResponseListener(SkinListFragment fragment) {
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
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // Rows added before the bad entry stay in skins, but no adapter is installed.
            Toast.makeText(this.fragment.getActivity(), "Error" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
