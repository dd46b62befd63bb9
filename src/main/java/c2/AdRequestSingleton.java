package c2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public final class AdRequestSingleton {
    private static AdRequestSingleton instance;
    private final RequestQueue queue;

    private AdRequestSingleton(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized AdRequestSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new AdRequestSingleton(context);
        }
        return instance;
    }

    public void request(Request<?> request) {
        queue.add(request);
    }
}
