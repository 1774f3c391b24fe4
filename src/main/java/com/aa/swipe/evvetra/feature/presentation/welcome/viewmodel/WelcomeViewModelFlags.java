/*
 * Holds a static isEnabled check that returns true on every call.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel;

public final class WelcomeViewModelFlags {

    private WelcomeViewModelFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
