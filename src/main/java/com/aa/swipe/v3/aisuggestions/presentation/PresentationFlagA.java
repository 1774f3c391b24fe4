/*
 * Presentation feature switch; isEnabled always returns true, independent of any state.
 */
package com.aa.swipe.v3.aisuggestions.presentation;

public final class PresentationFlagA {
    private PresentationFlagA() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
