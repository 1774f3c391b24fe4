/*
 * Non-instantiable switch whose isEnabled check returns true on every call.
 */
package com.aa.swipe.v3.swly.presentation;

public final class SwlyFeatureToggle {
    private SwlyFeatureToggle() {}

    public static boolean isEnabled() {
        return true;
    }
}
