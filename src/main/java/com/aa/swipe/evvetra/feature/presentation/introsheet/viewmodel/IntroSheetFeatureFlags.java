/*
 * Stateless switch whose isEnabled returns true on every call.
 */
package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel;

public final class IntroSheetFeatureFlags {
    private IntroSheetFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
