/*
 * Static switch whose isEnabled returns true unconditionally.
 */
package com.aa.swipe.nav;

public final class NavFeatureToggle {

    private NavFeatureToggle() {}

    public static boolean isEnabled() {
        return true;
    }
}
