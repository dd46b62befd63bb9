/*
 * Shows categories as rows with a title and an image, and tapping the image opens the item's link
 * through an ACTION_VIEW intent. The list lives in a static field, so each new adapter replaces
 * the list seen by every instance, and getItemCount reports 0 while that list is null. Glide loads
 * each image either from the network or from the app's assets.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gallevel.youtuberskinsminecraft.R;

import app.models.CategoryItem;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public static List<CategoryItem> categories;
    public Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean isCategoryHolder = viewHolder instanceof CategoryViewHolder;
        if (!isCategoryHolder) {
            return;
        }
        // position indexes categories directly, so the list must not change size without the
        // adapter being notified.
        final CategoryItem categoryItem = categories.get(position);
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.titleText.setText(categoryItem.title);
        boolean isRemote = categoryItem.imageUrl.startsWith("http");
        if (!isRemote) {
            // Local images are bundled in the app's assets
            RequestManager requestManager = Glide.with(context);
            String assetUrl = "file:///android_asset/" + categoryItem.imageUrl;
            requestManager.load(assetUrl).into(holder.imageView);
        } else {
            RequestManager requestManager = Glide.with(context);
            String imageUrl = categoryItem.imageUrl;
            requestManager.load(imageUrl).into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                String link = categoryItem.link;
                // If no installed app handles the parsed link, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }

    public CategoryAdapter(List<CategoryItem> list, Context context) {
        categories = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        if (categories == null) {
            return 0;
        }
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is the default for an adapter that does not override getItemViewType, and it
        // builds a category row. Any other type builds a progress bar row with no bound data.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_more, viewGroup, false);
            return new CategoryViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_progressbar, viewGroup, false);
        return new CategoryLoadingViewHolder(view);
    }

    public final class CategoryViewHolder
    extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleText;

        public CategoryViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtCategory);
            imageView = view.findViewById(R.id.imgWall);
        }
    }

    public static final class CategoryLoadingViewHolder
    extends RecyclerView.ViewHolder {
        public CategoryLoadingViewHolder(View view) {
            super(view);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
