// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by the registry):
// only the members the app calls, no network; only a banner (AdView) loads an ad, a placeholder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() { }

    /** The stand-in has no mediation adapters: initialization completes at once with none. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = Collections::emptyMap;
        if (listener != null) listener.onInitializationComplete(status);
    }
}
