// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
