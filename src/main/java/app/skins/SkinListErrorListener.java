/*
 * Reports a failed Volley request for SkinListFragment as a short toast shown over that fragment's
 * activity.
 */
package app.skins;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SkinListErrorListener implements Response.ErrorListener {
    /**
     * Held only to reach the activity that shows the toast.
     */
    public final SkinListFragment fragment;

    public SkinListErrorListener(SkinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError networkError) {
        // The text is "Error" followed directly by the error's string.
        Toast.makeText(this.fragment.getActivity(), "Error" + networkError.toString(), Toast.LENGTH_SHORT).show();
    }
}
