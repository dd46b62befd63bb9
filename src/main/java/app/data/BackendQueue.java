/*
 * Creates one Volley RequestQueue on the first getInstance call and hands every later request to
 * it.
 */
package app.data;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public final class BackendQueue {
    private static BackendQueue instance;
    private final RequestQueue queue;

    private BackendQueue(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls build only one queue; the application context
     * keeps the queue from holding on to an activity.
     */
    public static synchronized BackendQueue getInstance(Context context) {
        if (instance == null) {
            instance = new BackendQueue(context);
        }
        return instance;
    }

    public void request(Request<?> request) {
        queue.add(request);
    }
}
