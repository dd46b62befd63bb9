/*
 * Shows a two-column grid of skins from the backend, or from the bundled skin.json asset when no
 * network is usable. onViewCreated prepares the RecyclerView, an empty skins list and the activity
 * field, and only then picks a source. Online, a queued BackendRequest hands its result to
 * SkinResponseListener, which fills skins, sets the adapter and may wrap it with ads;
 * SkinErrorListener toasts failures. Offline, loadSkinsFromAssets parses the same "Skin" format
 * immediately and never adds ads.
 */
package app.skins;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevel.youtuberskinsminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.RecentSkinListAdapter;
import app.data.BackendQueue;
import app.data.BackendRequest;
import app.models.SkinItem;

public class SkinsFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<SkinItem> skins;
    public RecentSkinListAdapter adapter;
    public FragmentActivity activity;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recImage);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        skins = new ArrayList<>();
        // Assigned before the offline branch because loadSkinsFromAssets reads the asset through
        // it.
        activity = getActivity();

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info or one that is not both connected and available selects the asset
        // fallback.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();

        if (isConnected) {
            BackendRequest request = new BackendRequest(new SkinResponseListener(SkinsFragment.this), new SkinErrorListener(SkinsFragment.this));
            // Asynchronous: the grid has no adapter until SkinResponseListener or
            // SkinErrorListener runs.
            BackendQueue.getInstance(getActivity()).request(request);
        }else{
            // Offline: fall back to the bundled skin list
            loadSkinsFromAssets();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setRetainInstance(true);

        return inflater.inflate(R.layout.fragment_recent, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public final void loadSkinsFromAssets() {
        try {
            String jsonString = null;
            try {
                InputStream is = activity.getAssets().open("skin.json");
                // available() gives the buffer size, and the bytes are decoded as UTF-8 into the
                // string parsed below.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonString = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Tạo đối tượng JSONObject
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("Skin");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject skinJson = jsonArray.getJSONObject(i);
                // Every entry must carry id as an int and name_skin and install_skin as strings. A
                // failure jumps to the catch, which shows a long toast; entries already added
                // remain in skins, but no adapter is set.
                int id = skinJson.getInt("id");
                String nameSkin = skinJson.getString("name_skin");
                String installSkin = skinJson.getString("install_skin");
                skins.add(new SkinItem(id, nameSkin, installSkin));
            }
            adapter = new RecentSkinListAdapter(skins, getContext());
            recyclerView.setAdapter(adapter);


        } catch (JSONException exception) {
            Toast.makeText(getContext(), exception.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
