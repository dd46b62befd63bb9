/*
 * Reports the outcome of Google Mobile Ads initialization by writing every adapter's status to the
 * debug log when the completion callback fires.
 */
package app.ads.init;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLoggerB implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
      // The loop iterates over keys and looks each one up again, producing one MyApp debug entry
      // per adapter; no adapters means no entries.
      for (String adapterClass : statusMap.keySet()) {
         AdapterStatus adapterStatus = statusMap.get(adapterClass);
         Log.d("MyApp", String.format(
             "Adapter name: %s, Description: %s, Latency: %d",
             adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
      }
   }
}
