/*
 * Builds a two-column grid and fetches the backend JSON through the shared Volley queue, showing a
 * loading dialog in the meantime. The response and error listeners both receive this fragment, so
 * they can fill it or report on it.
 */
package app.skins;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevel.youtuberskinsminecraft.R;

import java.util.ArrayList;

import app.adapters.CategoryAdapter;
import app.models.CategoryItem;
import app.data.BackendQueue;
import app.data.BackendRequest;

/**
 * Lists the backend's "More" entries: MoreResponseListener fills it, MoreErrorListener reports a
 * failed request.
 */
public class FavoriteFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<CategoryItem> items = new ArrayList<>();
    public CategoryAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as MoreSkinsFragment, so both look up their grid by R.id.recImage.
        return inflater.inflate(R.layout.fragment_recent, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recImage);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The dialog is indeterminate and cancelable, and it goes to the response listener
        // together with this fragment.
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "Loading...", true, true);
        BackendRequest request = new BackendRequest(new MoreResponseListener(this, progressDialog), new MoreErrorListener(this));
        // Volley runs the request off the main thread and calls the listeners on the main thread
        // once it finishes, after this view already exists.
        BackendQueue.getInstance(getActivity()).request(request);
    }
}
