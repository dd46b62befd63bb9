/*
 * Lists skins, each drawn in a WebView by an HTML page whose CSS uses the skin image as the
 * background of every body-part element, with the skin name shown below it. Tapping a row opens
 * FavoriteSkinActivity with the row position and then asks AdLauncher for an interstitial from the
 * network named in AdConfig.selectedAds. The skin list and the last launch intent are static. They
 * are shared by all instances, and each new adapter or click replaces them.
 */
package app.adapters;

import app.ads.init.AdLauncher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallevel.youtubers.FavoriteSkinActivity;
import com.gallevel.youtubers.config.ScrollDisabledWebView;
import com.gallevel.youtuberskinsminecraft.R;

import app.config.AdConfig;
import app.models.SkinItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class SkinListAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by each constructor call; getItemCount returns 0 while it is null.
     */
    public static ArrayList<SkinItem> skins;
    /**
     * Holds the intent from the most recent row tap.
     */
    public static Intent favoriteIntent;
    public Context context;

    @Override
    @SuppressLint("RecyclerView")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        boolean isSkinHolder = viewHolder instanceof SkinViewHolder;
        if (!isSkinHolder) {
            return;
        }
        // position is both the RecyclerView position and the index into skins, so the list and the
        // rows must stay in step.
        SkinItem skinItem = skins.get(position);
        try {
            // The skin's imageUrl is pasted unescaped into a CSS url('...') rule, so it must not
            // contain a single quote. The 200-pixel viewport and body width size the page for the
            // scaled WebView set up in the holder.
            String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Alex Sample\"><meta name=\"viewport\" content=\"width=200, height=150, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://cdn.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: 200px;margin: 0 auto;}</style></head><body><style>#skin-viewer *{ background-image: url('" + skins.get(position).imageUrl + "'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>";
            // loadData needs percent-encoded content; URLEncoder writes spaces as '+'
            String encoded = URLEncoder.encode(html, "utf-8").replaceAll("\\+", "%20");
            ((SkinViewHolder) viewHolder).webView.loadData(encoded, "text/html", "utf-8");
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            // Every Java platform must support UTF-8, so this branch only logs. If it is ever
            // reached, the WebView keeps its previous page while the name and click handler below
            // are still bound.
            Log.e("webview", "", unsupportedEncodingException);
        }
        SkinViewHolder skinViewHolder = (SkinViewHolder) viewHolder;
        skinViewHolder.categoryText.setText(skinItem.name);
        // The listener captures this bind's position, which the RecyclerView lint check flags and
        // the annotation on onBindViewHolder silences.
        skinViewHolder.clickContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint(value = {"ObsoleteSdkInt"})
            public final void onClick(View view) {
                favoriteIntent = new Intent(context, FavoriteSkinActivity.class);
                favoriteIntent.putExtra("position", position);
                // The activity starts before the ad is requested. context must be an Activity,
                // because every ad branch casts it.
                context.startActivity(favoriteIntent);
                // Shows an ad from the configured network after opening the skin
                String adNetwork = AdConfig.selectedAds;
                // Each -NB variant shares the launch call of its base network, and any unlisted
                // value shows no ad. A null selectedAds throws from the string switch.
                switch (adNetwork) {
                    case "GOOGLE-ADS":
                        AdLauncher.launchGoogleAds((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval);
                        break;
                    case "ADMOB":
                        // Only the AdMob path passes the five AdConfig keywords.
                        AdLauncher.launchAdmob((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval, AdConfig.adMobKeyword1, AdConfig.adMobKeyword2, AdConfig.adMobKeyword3, AdConfig.adMobKeyword4, AdConfig.adMobKeyword5);
                        break;
                    case "APPLOVIN-D":
                    case "APPLOVIN-D-NB":
                        AdLauncher.launchApplovinD((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval);
                        break;
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB":
                        AdLauncher.launchApplovinM((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public SkinListAdapter(ArrayList<SkinItem> arrayList, Context context) {
        skins = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        if (skins == null) {
            return 0;
        }
        return skins.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0, the default when getItemViewType is not overridden, builds a skin row. Any other
        // type builds an unbound progress row.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skin_list, viewGroup, false);
            return new SkinViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_progressbar, viewGroup, false);
        return new ProgressViewHolder(view);
    }

    public final class SkinViewHolder
    extends RecyclerView.ViewHolder {
        public ScrollDisabledWebView webView;
        public LinearLayout clickContainer;
        public TextView categoryText;

        public SkinViewHolder(View view) {
            super(view);
            webView = view.findViewById(R.id.imgWall);
            clickContainer = view.findViewById(R.id.cdklik);
            WebSettings settings = webView.getSettings();
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // JavaScript is enabled so the page's script tags can run. Third-party cookies are
            // accepted for this WebView only.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(true);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // The transparent background lets the row show behind the model. Wide viewport,
            // overview mode and an initial scale of 50 percent fit the 200-pixel page into the
            // view.
            webView.setBackgroundColor(Color.TRANSPARENT);
            settings.setLoadWithOverviewMode(true);
            webView.setInitialScale(50);
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            categoryText = view.findViewById(R.id.txtCategory);
        }
    }

    public static final class ProgressViewHolder
    extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
