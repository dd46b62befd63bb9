/*
 * Displays one skin, picked by the intent's position from the list that skins() returns, and runs
 * the task chosen by task() for the tapped button on a new thread. Subclasses override skins() and
 * task() to reuse the screen with another list and other tasks. Each task gets the skin's image
 * URL, a file name made from its name and the dialog shown during the work.
 */
package com.gallevel.youtubers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gallevel.youtuberskinsminecraft.R;

import java.util.ArrayList;

import app.adapters.RecentSkinListAdapter;
import app.models.SkinItem;
import app.skin.SkinDownloadDialogTask;
import app.skin.SkinDownloadTask;
import app.skin.SkinSaveAndShareTask;

/**
 * Shows the skin at the intent's "position" of the skin list, with Download (into appDir), Install
 * (into the game folder) and Share buttons; each runs its task on a background thread behind a
 * ProgressDialog.
 */
public class SkinActivity extends AppCompatActivity implements View.OnClickListener {
    public int selectedPosition;
    public SkinItem skin;

    public ArrayList<SkinItem> skins() {
        return RecentSkinListAdapter.items;
    }

    public Runnable task(int buttonId, String fileName, ProgressDialog progressDialog) {
        if (buttonId == R.id.btnDownload) {
            return new SkinDownloadDialogTask(this, skin.imageUrl, fileName, progressDialog);
        }
        if (buttonId == R.id.btnInstall) {
            return new SkinDownloadTask(this, skin.imageUrl, progressDialog);
        }
        // Any other button id, including btnShare, falls through to the share task.
        return new SkinSaveAndShareTask(this, skin.imageUrl, fileName, progressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        selectedPosition = getIntent().getIntExtra("position", 0);
        // A position past the list's end throws IndexOutOfBoundsException, and the default of 0
        // still needs a non-empty list.
        skin = skins().get(selectedPosition);
        ((TextView) findViewById(R.id.txtName)).setText(skin.name);
        Glide.with(this).load(skin.imageUrl).into((ImageView) findViewById(R.id.imgSkin));
        findViewById(R.id.btnDownload).setOnClickListener(this);
        findViewById(R.id.btnInstall).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The four-argument show creates a non-cancelable dialog, which is handed to the task.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, "Please wait...", true);
        // The file name is the skin name as a path part; for example, the name Steve gives
        // "/Steve.png".
        new Thread(task(view.getId(), "/" + skin.name + ".png", progressDialog)).start();
    }

    /** Asks the media scanner to add the saved file to the gallery. */
    public void scanFile(Uri uri) {
        // The URI should point at the file just written so that the gallery picks it up.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
