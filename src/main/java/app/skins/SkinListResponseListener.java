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

    public SkinListResponseListener(SkinListFragment skinListF) {
        this.fragment = skinListF;
    }

    @Override
    public final void onResponse(String s) {
        try {
            JSONArray jSONArray = new JSONObject(s).getJSONArray("Skin");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Entries are appended to fragment.skins. A missing key or wrong type stops the
                // loop and keeps earlier entries.
                this.fragment.skins.add(new SkinItem(jSONObject.getInt("id"), jSONObject.getString("name_skin"), jSONObject.getString("install_skin")));
            }
            this.fragment.adapter = new RecentSkinListAdapter(this.fragment.skins, this.fragment.getContext());
            // Replaces any adapter on the RecyclerView. No ad wrapper is applied on this path.
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Error" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
