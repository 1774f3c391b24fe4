/*
 * Fixed switch: the interstitial feature check always returns true.
 */
package com.aa.swipe.interstitial;

public final class InterstitialFeatureFlags {
    private InterstitialFeatureFlags() {}

    public static boolean isInterstitialFeatureEnabled() {
        return true;
    }
}
