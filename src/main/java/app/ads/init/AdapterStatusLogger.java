/*
 * Logs each adapter's initialization result once Google Mobile Ads reports that startup has
 * finished, writing one debug line per adapter.
 */
package app.ads.init;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
      // Each map key is the adapter name; its status supplies the description and the latency for
      // a line tagged MyApp. An empty map produces no output.
      for (String adapterClass : statusMap.keySet()) {
         AdapterStatus adapterStatus = statusMap.get(adapterClass);
         Log.d("MyApp", String.format(
             "Adapter name: %s, Description: %s, Latency: %d",
             adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
      }
   }
}
