/*
 * Shows a list of skins, each row rendering a self-contained HTML page in a WebView that paints
 * the item's image onto a tree of div faces, with the item name beneath it. onCreateViewHolder
 * picks the row layout from the view type, and onBindViewHolder fills only skin rows. Tapping a
 * row starts SkinActivity with the row position, then hands the hosting Activity to an AdLauncher
 * method chosen by AdConfig.selectedAds. The item list and the last launch Intent are static, so
 * every instance of this adapter reads and replaces the same list.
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

import com.gallevel.youtubers.SkinActivity;
import com.gallevel.youtubers.config.ScrollDisabledWebView;
import com.gallevel.youtuberskinsminecraft.R;

import app.config.AdConfig;
import app.models.SkinItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class RecentSkinListAdapter extends RecyclerView.Adapter {

    /**
     * Static and overwritten on each tap, so it only ever holds the Intent for the most recent
     * click.
     */
    public static Intent launchIntent;
    public Context context;
    /**
     * Static, so the list passed to the newest constructor is the one all instances bind from and
     * count.
     */
    public static ArrayList<SkinItem> items;

    public RecentSkinListAdapter(ArrayList<SkinItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Holds one skin row and sets up its WebView once per holder, so recycled rows keep these
     * settings and only reload page content on bind.
     */
    public final class SkinViewHolder extends RecyclerView.ViewHolder {
        public ScrollDisabledWebView webView;
        public LinearLayout container;
        public TextView title;

        public SkinViewHolder(View view) {
            super(view);
            webView = view.findViewById(R.id.imgWall);
            container = view.findViewById(R.id.cdklik);
            WebSettings webSettings = webView.getSettings();
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // JavaScript is needed because the generated page loads a script and calls it on load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);

            // Third-party cookies are allowed for this WebView only, because the page pulls
            // resources from other hosts.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);

            // Transparent so the row's own background shows around the rendered model.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webSettings.setLoadWithOverviewMode(true);
            // Starts at 50 percent scale, working with wide viewport and overview mode so the 200
            // by 150 page fits a small row.
            webView.setInitialScale(50);
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            title = view.findViewById(R.id.txtCategory);
        }
    }

    /**
     * Backs any non-zero view type, and binding leaves it untouched.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View type 0 inflates a skin row, and every other value inflates a progress row.
        if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skin_list, viewGroup, false);
            viewHolder = new SkinViewHolder(v);
        } else {

            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_progressbar, viewGroup, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only skin rows are bound, and progress rows keep their inflated state.
        if (holder instanceof SkinViewHolder) {
            SkinItem skinItem = items.get(position);
            // The page is percent-encoded before loadData. URLEncoder writes spaces as '+', which
            // would then stay literal plus signs, so they are rewritten to %20. For example,
            // "initial-scale=1.0, maximum" becomes "initial-scale%3D1.0%2C%20maximum".
            try {
                // The item's imageUrl is placed unescaped in a CSS rule that sets it as the
                // background of every element under #skin-viewer. The div tree gives the head,
                // body, both arms and both legs six faces each, plus an accessory layer with the
                // same six faces.
                String html =
                        "<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Sample Author\"><meta name=\"viewport\" content=\"width=200, height=150, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://assets.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: 200px;margin: 0 auto;}</style></head><body><style>#skin-viewer *{ background-image: url('" + items.get(position).imageUrl + "'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>";
                ((SkinViewHolder) holder).webView.loadData(URLEncoder.encode(html, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
            } catch (UnsupportedEncodingException exception) {
                // UTF-8 is always available on Java, so this branch only logs and the WebView
                // keeps its previous page.
                Log.e("webview", "", exception);
            }

            ((SkinViewHolder) holder).title.setText(skinItem.name);
            ((SkinViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("ObsoleteSdkInt")
                @Override
                public final void onClick(View v) {
                    // The Activity is started before the ad call, so the ad logic runs after the
                    // navigation request has been made.
                    launchIntent = new Intent(context, SkinActivity.class);
                    // Uses the position captured when the row was bound, not one looked up at
                    // click time.
                    launchIntent.putExtra("position", position);
                    context.startActivity(launchIntent);
                    // A string switch throws NullPointerException on a null value, and any
                    // unlisted value shows no ad.
                    switch (AdConfig.selectedAds) {
                        case "GOOGLE-ADS":
                            // Each launcher casts the adapter's Context to Activity, so the
                            // adapter must be built with an Activity or the click throws
                            // ClassCastException.
                            AdLauncher.launchGoogleAds((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval);
                            break;
                        case "ADMOB":
                            // The AdMob path also passes the five configured keywords.
                            AdLauncher.launchAdmob((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval,AdConfig.adMobKeyword1, AdConfig.adMobKeyword2, AdConfig.adMobKeyword3, AdConfig.adMobKeyword4, AdConfig.adMobKeyword5);
                            break;
                        // Both spellings run the same launcher with identical arguments.
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AdLauncher.launchApplovinD((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval);
                            break;
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdLauncher.launchApplovinM((Activity) context, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interval);
                            break;
                    }
                }
            });
        }
    }

}
