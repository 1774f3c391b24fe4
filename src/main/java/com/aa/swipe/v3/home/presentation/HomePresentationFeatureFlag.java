/*
 * Reports the home presentation flag, which is hard-wired to return true.
 */
package com.aa.swipe.v3.home.presentation;

public final class HomePresentationFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }

    private HomePresentationFeatureFlag() {
    }
}
