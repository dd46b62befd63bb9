/*
 * Reports a failed Volley request for SkinsFragment as a short toast shown over that fragment's
 * activity.
 */
package app.skins;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SkinErrorListener implements Response.ErrorListener {
    /**
     * Held only to reach the activity that shows the toast.
     */
    public final SkinsFragment fragment;

    public SkinErrorListener(SkinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError networkError) {
        // The text is "Error" followed directly by the error's string.
        Toast.makeText(this.fragment.getActivity(), "Error" + networkError.toString(), Toast.LENGTH_SHORT).show();
    }
}
