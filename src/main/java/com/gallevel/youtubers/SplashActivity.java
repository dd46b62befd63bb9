/*
 * Splash screen. When a network is available it queues a settings request, then calls the open-ads
 * class, and after a seven-second timer moves to MainActivity. If storage write permission is not
 * held at that point, it asks for it first. The permission callback starts MainActivity only when
 * request 112 comes back granted, so a denial leaves the splash screen open.
 */
package com.gallevel.youtubers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.data.BackendQueue;
import app.data.BackendRequest;

import com.aliendroid.alienads.AlienOpenAds;
import com.gallevel.youtuberskinsminecraft.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.skin.SettingsErrorListener;
import app.skin.SettingsResponseListener;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // All three checks must pass. A null NetworkInfo means no active network, and then no
        // settings request is made.
        boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
        if (isConnected) {
            BackendRequest backendRequest = new BackendRequest(new SettingsResponseListener(), new SettingsErrorListener());
            BackendQueue.getInstance(this).request(backendRequest);
        }

        // Any exception from this call is printed and ignored, so the timer below still starts.
        try {
            AlienOpenAds.h("");
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // The timer runs 7000 ms with 1000 ms ticks; onTick is empty, so only onFinish does any
        // work.
        new CountDownTimer(7000, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {
            }

            @Override
            public final void onFinish() {
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 112 has to match the check in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                } else {
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }.start();

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which is what an interrupted request returns, fails the length
        // check, so nothing is started.
        if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this.getBaseContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
