/*
 * Constant feature switch: isEnabled returns true with no condition, and instances cannot be
 * created.
 */
package com.aa.swipe.v3.preferences.presentation;

public final class PreferencesSecondaryFeature {

    private PreferencesSecondaryFeature() {
    }

    /**
     * @return always true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
