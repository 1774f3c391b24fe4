/*
 * Fixed switch: the UI feature check always returns true.
 */
package com.elvodex.events.ui;

public final class UiFeatureFlags {
    private UiFeatureFlags() {}

    public static boolean isUiFeatureEnabled() {
        return true;
    }
}
