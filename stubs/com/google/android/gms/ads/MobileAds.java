// Stand-in for the AdMob SDK's MobileAds: initialisation reports this SDK as its one adapter.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = System.currentTimeMillis();
        AdapterStatus status = new AdapterStatus("Ready", System.currentTimeMillis() - start);
        listener.onInitializationComplete(() -> Collections.singletonMap(MobileAds.class.getName(), status));
    }
}
