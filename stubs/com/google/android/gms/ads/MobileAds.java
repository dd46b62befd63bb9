// Stand-in for the AdMob SDK's MobileAds: initialisation at once, reporting this SDK as its one adapter.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus status = new AdapterStatus("Ready", 0);
        listener.onInitializationComplete(() -> Collections.singletonMap(MobileAds.class.getName(), status));
    }
}
