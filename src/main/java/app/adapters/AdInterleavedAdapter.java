/*
 * Wraps another RecyclerView adapter and inserts a native ad row after every interval content
 * rows, so RecyclerView sees a longer list than the wrapped one. getItemViewType, onBindViewHolder
 * and getItemCount each map a visible position either to an ad slot of type 900 or back to an
 * index in the wrapped adapter, so all three must keep the same formula. Ad rows are built in
 * onCreateViewHolder, and the AdViewHolder constructor starts loading an ad from AdMob or AppLovin
 * MAX, chosen by the static AdConfig settings. With adsEnabled false every call passes straight
 * through.
 */
package app.adapters;

import app.ads.init.AdmobNativeAdCallback;
import app.ads.init.AdmobNativeAdListener;
import app.ads.init.MaxNativeAdListenerAdapter;
import app.ads.init.NativeAdHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.gallevel.youtuberskinsminecraft.R;

import app.config.AdConfig;

import java.util.Objects;

import app.ads.revenue.MaxRevenueListener;

public final class AdInterleavedAdapter extends DelegatingAdapter {
    public final AdAdapterConfig config;

    // Every (interval + 1)-th position is a native ad slot (view type 900);
    // other positions are shifted back to the wrapped adapter's positions.
    // With adsEnabled false there are no ad slots and no shift.
    @Override
    public final int getItemViewType(int position) {
        // Worked example with interval 3: positions 3, 7 and 11 give (position + 1) % 4 == 0 and
        // are ad slots, while position 5 maps to 5 - 6 / 4 = 4 and position 8 maps to 8 - 9 / 4 =
        // 6 in the wrapped adapter.
        int interval = config.interval;
        boolean isAdSlot = config.adsEnabled && ((position + 1) % (interval + 1)) == 0;
        if (isAdSlot) {
            return 900;
        }
        return super.getItemViewType(config.adsEnabled ? position - (position + 1) / (interval + 1) : position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Reusing getItemViewType keeps this slot test from drifting away from the one that chose
        // the holder type. Ad holders get nothing bound here, so an ad is requested once per
        // created holder, not each time a holder is recycled.
        boolean isAdSlot = this.getItemViewType(position) == 900;
        if (!isAdSlot) {
            super.onBindViewHolder(viewHolder, config.adsEnabled ? position - (position + 1) / (config.interval + 1) : position);
            return;
        }
        AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
        if (!config.adsEnabled) {
            Objects.requireNonNull(adViewHolder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 900) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            // adLayoutId is the outer row layout, and adContainerId must name a ViewGroup inside
            // it or the cast and addView fail. The native ad layout is nested into that container
            // before the holder looks up its views.
            View view = layoutInflater.inflate(config.adLayoutId, viewGroup, false);
            ((ViewGroup) view.findViewById(AdInterleavedAdapter.this.config.adContainerId)).addView(layoutInflater.inflate(R.layout.item_admob_native_ad, viewGroup, false));
            return new AdViewHolder(view);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    public AdInterleavedAdapter(AdAdapterConfig adAdapterConfig) {
        // The config must already hold its wrapped adapter, because that adapter goes to the
        // superclass before the config is stored.
        super(adAdapterConfig.adapter);
        this.config = adAdapterConfig;
    }

    @Override
    public final int getItemCount() {
        int itemCount = super.getItemCount();
        int interval = this.config.interval;
        // Adds one slot per full interval of content items: 10 items with interval 3 give 10 / 3 +
        // 10 = 13 rows, with ads at 3, 7 and 11. An interval of 0 with ads enabled throws
        // ArithmeticException here and in the position mapping.
        return config.adsEnabled ? itemCount / interval + itemCount : itemCount;
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public RelativeLayout adLayout;

        // Loads a native ad into the slot from AdMob or AppLovin MAX, depending on the configured network.
        public AdViewHolder(View view) {
            // The holder's context must be an Activity, since both ad branches cast it. The item
            // view needs R.id.native_ad_container and R.id.layAds, and layAds is the layout handed
            // to the ad listeners.
            super(view);
            adContainer = view.findViewById(R.id.native_ad_container);
            adLayout = view.findViewById(R.id.layAds);
            // Only the exact value ADMOB takes the AdMob loader. Any other selectedAds value falls
            // through to the AppLovin MAX branch, and a null value throws here.
            if (AdConfig.selectedAds.equals("ADMOB")) {
                Activity activity = (Activity) adContainer.getContext();
                RelativeLayout relativeLayout = adLayout;
                String backupAds = AdConfig.backupAds;
                String nativeAdUnitId = AdConfig.nativeId;
                String backupNativeId = AdConfig.backupNativeId;
                String keyword1 = AdConfig.adMobKeyword1;
                String keyword2 = AdConfig.adMobKeyword2;
                String keyword3 = AdConfig.adMobKeyword3;
                String keyword4 = AdConfig.adMobKeyword4;
                String keyword5 = AdConfig.adMobKeyword5;
                AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdUnitId);
                builder.forNativeAd(new AdmobNativeAdCallback(backupAds, activity, relativeLayout));
                VideoOptions videoOptions = new VideoOptions.Builder().build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                AdRequest adRequest = new AdRequest.Builder().addKeyword(keyword1).addKeyword(keyword2).addKeyword(keyword3).addKeyword(keyword4).addKeyword(keyword5).build();
                AdmobNativeAdListener adListener = new AdmobNativeAdListener(backupAds, activity, backupNativeId, relativeLayout);
                builder.withAdListener(adListener).build().loadAd(adRequest);
            } else {
                Activity activity = (Activity) adContainer.getContext();
                RelativeLayout relativeLayout = adLayout;
                String backupAds = AdConfig.backupAds;
                String nativeAdUnitId = AdConfig.nativeId;
                String backupNativeId = AdConfig.backupNativeId;
                int layoutId = R.layout.max_small_native_rectangle;
                MaxNativeAdViewBinder maxNativeAdViewBinder = new MaxNativeAdViewBinder.Builder(layoutId).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_textView).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.cta_button).build();
                // The MAX view and loader live in static NativeAdHolder fields, so each newly
                // created ad holder replaces the ones stored by the previous holder.
                NativeAdHolder.nativeAdView = new MaxNativeAdView(maxNativeAdViewBinder, activity);
                NativeAdHolder.loader = new MaxNativeAdLoader(nativeAdUnitId, activity);
                NativeAdHolder.loader.setRevenueListener(new MaxRevenueListener());
                MaxNativeAdListenerAdapter maxNativeAdListenerAdapter = new MaxNativeAdListenerAdapter(backupAds, relativeLayout, activity, backupNativeId);
                NativeAdHolder.loader.setNativeAdListener(maxNativeAdListenerAdapter);
                NativeAdHolder.loader.loadAd(NativeAdHolder.nativeAdView);
            }
        }
    }

    /**
     * Plain mutable settings that are read on every call, so changing adsEnabled or interval later
     * changes the row mapping, and the adapter must be notified of that change like any other data
     * change.
     */
    public static final class AdAdapterConfig {
        public boolean adsEnabled;
        public int adLayoutId;
        public int adContainerId;
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        public int interval;
    }
}
