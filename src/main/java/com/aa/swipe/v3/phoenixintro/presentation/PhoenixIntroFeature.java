/*
 * Constant feature switch: isEnabled returns true, and the class cannot be instantiated.
 */
package com.aa.swipe.v3.phoenixintro.presentation;

public final class PhoenixIntroFeature {

    private PhoenixIntroFeature() {
    }

    /**
     * @return always true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
