/*
 * Holds a static isEnabled check that returns true on every call.
 */
package com.aa.swipe.evvetra.home.view;

public final class HomeFeatureFlags {

    private HomeFeatureFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
