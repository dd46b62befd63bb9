/*
 * Checks that a measurement SDK is supplied at construction and offers a static slot for one
 * shared holder.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementSdkHolder implements MeasurementCallback {

    /**
     * Volatile, so a write on one thread is visible to reads on other threads.
     */
    public static volatile MeasurementSdkHolder instance;

    public MeasurementSdkHolder(AppMeasurementSdk measurementSdk) {
        Preconditions.checkNotNull(measurementSdk);
        // The map is created but never kept.
        new ConcurrentHashMap<>();
    }


}
