/*
 * Offers a static check for the core values feature that cannot be instantiated; the check is
 * fixed to on and reads no inputs.
 */
package com.aa.swipe.editprofile.corevalues.viewmodel;

public final class CoreValuesFeatureFlags {

    private CoreValuesFeatureFlags() {
        // Utility class
    }

    /**
     * Always returns true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
