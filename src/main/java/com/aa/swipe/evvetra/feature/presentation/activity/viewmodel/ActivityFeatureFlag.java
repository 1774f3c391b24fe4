/*
 * Flag holder whose isAvailable method always returns true.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.viewmodel;

public final class ActivityFeatureFlag {

    private ActivityFeatureFlag() {}

    public static boolean isAvailable() {
        return true;
    }
}
