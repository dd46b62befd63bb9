package app.data;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET of the backend JSON (ad settings, "Skin" and "More" arrays) at {@link #url}.
 */
public final class BackendRequest extends StringRequest {
    /** The backend's address: this machine unless set otherwise. */
    public static String url = "http://127.0.0.1:18080/app.json";

    public BackendRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
