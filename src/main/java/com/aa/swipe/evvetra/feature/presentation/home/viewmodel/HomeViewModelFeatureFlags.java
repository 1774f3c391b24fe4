/*
 * Stateless switch whose isEnabled returns true on every call.
 */
package com.aa.swipe.evvetra.feature.presentation.home.viewmodel;

public final class HomeViewModelFeatureFlags {
    private HomeViewModelFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
