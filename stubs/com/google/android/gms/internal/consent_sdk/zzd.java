// Stand-in for the UMP SDK's internal entry point: zzd.zza(context).zzb() gives the ConsentInformation.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class zzd {
    public static zzd zza(Context context) {
        return new zzd();
    }

    public ConsentInformation zzb() {
        return new ConsentInformation();
    }
}
