/*
 * Non-instantiable holder whose isEnabled check always reports true, with no condition.
 */
package com.aa.swipe.analytics.trackers.appsFlyer;

public final class AppsFlyerEnabledFlag {

    private AppsFlyerEnabledFlag() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
