/*
 * Reuses SkinActivity's screen for the skins that SkinListAdapter shows, swapping in the Favorite
 * task variants for each button.
 */
package com.gallevel.youtubers;

import android.app.ProgressDialog;

import com.gallevel.youtuberskinsminecraft.R;

import java.util.ArrayList;

import app.adapters.SkinListAdapter;
import app.models.SkinItem;
import app.skin.FavoriteDownloadDialogTask;
import app.skin.FavoriteSaveAndShareTask;
import app.skin.FavoriteSkinDownloadTask;

/**
 * The skin screen for the More page's bundled skins (SkinListAdapter's list) and its tasks.
 */
public class FavoriteSkinActivity extends SkinActivity {

    @Override
    public ArrayList<SkinItem> skins() {
        // The intent's position indexes this list, so it must be the same list the launching
        // adapter displayed.
        return SkinListAdapter.skins;
    }

    @Override
    public Runnable task(int buttonId, String fileName, ProgressDialog progressDialog) {
        if (buttonId == R.id.btnDownload) {
            return new FavoriteDownloadDialogTask(this, skin.imageUrl, fileName, progressDialog);
        }
        if (buttonId == R.id.btnInstall) {
            return new FavoriteSkinDownloadTask(this, skin.imageUrl, progressDialog);
        }
        // Any id other than download and install gets the share task.
        return new FavoriteSaveAndShareTask(this, skin.imageUrl, fileName, progressDialog);
    }
}
