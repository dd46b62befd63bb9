// Stand-in for the AdMob SDK's AdapterStatus: one adapter's state after initialisation.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
    private final String description;
    private final long latency;

    public AdapterStatus(String description, long latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public long getLatency() {
        return latency;
    }
}
