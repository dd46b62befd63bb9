package app.skin;

import android.util.Log;

import com.android.volley.Response;

import java.lang.reflect.Field;

import org.json.JSONObject;

import app.config.AdConfig;

/**
 * Reads the backend JSON's settings into AdConfig: each key named like an AdConfig field sets it.
 */
public final class SettingsResponseListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            for (Field field : AdConfig.class.getFields()) {
                String key = field.getName();
                if (json.has(key)) {
                    field.set(null, field.getType() == int.class ? json.getInt(key) : json.getString(key));
                }
            }
        } catch (Exception e) {
            Log.e("AdConfig", "settings not read", e);
        }
    }
}
