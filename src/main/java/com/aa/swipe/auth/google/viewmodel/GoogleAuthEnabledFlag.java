/*
 * Non-instantiable flag class; isEnabled returns true unconditionally on every call.
 */
package com.aa.swipe.auth.google.viewmodel;

public final class GoogleAuthEnabledFlag {

    private GoogleAuthEnabledFlag() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
