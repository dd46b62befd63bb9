/*
 * Forwards view holder creation, binding, view types and item count unchanged to a wrapped
 * RecyclerView adapter, so a subclass can override one call and keep the wrapped adapter's
 * behaviour for the rest.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Passes every call to the wrapped adapter; subclasses change the calls they need. */
public class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor, so every forwarded call reaches the same wrapped instance.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public DelegatingAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count comes only from the wrapped adapter, so a subclass that adds or hides rows
        // must override this as well.
        return adapter.getItemCount();
    }
}
