/*
 * Parses the bundled skin.json into SkinItem objects, stopping at the first read or parse error
 * and logging it.
 */
package app.data;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.SkinItem;

/**
 * Reads the skins bundled in assets/skin.json; a missing or malformed file gives the skins read so far.
 */
public final class MoreLoader {

    public ArrayList<SkinItem> load(Context context) {
        ArrayList<SkinItem> skins = new ArrayList<>();
        try (InputStream is = context.getAssets().open("skin.json")) {
            // The \A delimiter makes next return the whole stream as one token, and the "Skin" key
            // must hold an array.
            JSONArray array = new JSONObject(new Scanner(is, "UTF-8").useDelimiter("\\A").next()).getJSONArray("Skin");
            for (int i = 0; i < array.length(); i++) {
                JSONObject skin = array.getJSONObject(i);
                // A missing id, name_skin or install_skin throws JSONException, so the list keeps
                // only the entries read before it.
                skins.add(new SkinItem(skin.getInt("id"), skin.getString("name_skin"), skin.getString("install_skin")));
            }
        } catch (java.io.IOException | JSONException e) {
            Log.e("MoreLoader", "skin.json", e);
        }
        return skins;
    }
}
