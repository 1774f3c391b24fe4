/*
 * Constant feature switch: isEnabled returns true, and the class cannot be instantiated.
 */
package com.aa.swipe.v3.preferences.presentation;

public final class PreferencesFeature {

    private PreferencesFeature() {
    }

    /**
     * @return always true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
