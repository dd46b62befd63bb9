/*
 * Turns a successful Volley response into list rows for the fragment it holds. It parses the body
 * as JSON, appends one CategoryItem per entry of the "More" array to the fragment's items, and
 * then installs a fresh CategoryAdapter on that fragment's RecyclerView. The progress dialog
 * passed in is closed first, whether parsing then succeeds or fails.
 */
package app.skins;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.CategoryAdapter;
import app.models.CategoryItem;

public final class MoreResponseListener implements Response.Listener<String> {
    public final FavoriteFragment fragment;
    public final ProgressDialog progressDialog;

    public MoreResponseListener(FavoriteFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissing before parsing means a malformed body cannot leave the dialog showing.
        this.progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("More");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each entry needs title, image and link strings; a missing key jumps to the
                // catch, keeping rows already appended but setting no adapter.
                this.fragment.items.add(new CategoryItem(jsonObject.getString("title"), jsonObject.getString("image"), jsonObject.getString("link")));
            }
            this.fragment.adapter = new CategoryAdapter(this.fragment.items, this.fragment.getContext());
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        } catch (JSONException exception) {
            exception.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Error" + exception.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
