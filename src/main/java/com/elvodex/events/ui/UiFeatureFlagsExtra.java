/*
 * Fixed switch: the UI feature activity check always returns true.
 */
package com.elvodex.events.ui;

public final class UiFeatureFlagsExtra {
    private UiFeatureFlagsExtra() {}

    public static boolean isUiFeatureActive() {
        return true;
    }
}
