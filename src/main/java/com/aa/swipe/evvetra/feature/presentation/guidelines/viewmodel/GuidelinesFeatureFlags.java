/*
 * Stateless switch whose isEnabled returns true on every call.
 */
package com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel;

public final class GuidelinesFeatureFlags {
    private GuidelinesFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
