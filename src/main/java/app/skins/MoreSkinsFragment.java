/*
 * Shows a two-column grid of skins that MoreLoader returns directly for the host activity, with no
 * network step. Both onCreate and onViewCreated store the activity. The skins list, layout manager
 * and SkinListAdapter are built again each time the view is created.
 */
package app.skins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SkinListAdapter;

import com.gallevel.youtuberskinsminecraft.R;

import java.util.ArrayList;

import app.data.MoreLoader;
import app.models.SkinItem;

public class MoreSkinsFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<SkinItem> skins;
    public FragmentActivity activity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps this instance across configuration changes; its view is still recreated, so
        // onViewCreated runs again and reloads the list.
        setRetainInstance(true);

        return inflater.inflate(R.layout.fragment_recent, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        MoreLoader loader = new MoreLoader();
        // Loaded on every view creation, replacing any earlier list rather than adding to it.
        skins = loader.load(activity);

        recyclerView = view.findViewById(R.id.recImage);
        recyclerView.setHasFixedSize(true);
        // Span count 2: seven skins, for example, fill four rows, and the last row holds one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        SkinListAdapter adapter = new SkinListAdapter(skins, activity);
        recyclerView.setAdapter(adapter);
    }
}
