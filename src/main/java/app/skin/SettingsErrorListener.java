package app.skin;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed settings request is only logged; AdConfig keeps its defaults.
 */
public final class SettingsErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AdConfig", "settings request failed", error);
    }
}
