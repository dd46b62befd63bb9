/*
 * Receives the completion callback that AdInitializer.initSdkWithMediation registers for
 * GOOGLE-ADS and ADMOB, and logs each adapter's startup status.
 */
package app.ads.init;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLoggerD implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
      // The loop emits one debug entry tagged MyApp for every adapter key, showing its description
      // and latency; an empty status map logs nothing.
      for (String adapterClass : statusMap.keySet()) {
         AdapterStatus adapterStatus = statusMap.get(adapterClass);
         Log.d("MyApp", String.format(
             "Adapter name: %s, Description: %s, Latency: %d",
             adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
      }
   }
}
