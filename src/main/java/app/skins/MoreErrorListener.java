/*
 * Reports a failed Volley request to the user with a short toast shown over the activity of the
 * fragment this listener was built with.
 */
package app.skins;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoreErrorListener implements Response.ErrorListener {
    /**
     * Used only to reach the hosting activity for the toast.
     */
    public final FavoriteFragment fragment;

    public MoreErrorListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError networkError) {
        // The text is "Error" followed directly by the error's string.
        Toast.makeText(this.fragment.getActivity(), "Error" + networkError.toString(), Toast.LENGTH_SHORT).show();
    }
}
