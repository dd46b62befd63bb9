/*
 * Logs each revenue amount MAX reports, together with its ad unit, and does nothing else with it.
 */
package app.ads.revenue;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        Log.d("MaxRevenue", "Revenue " + ad.getRevenue() + " from " + ad.getAdUnitId());
    }
}
