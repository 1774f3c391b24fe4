/*
 * Uninstantiable holder whose isEnabled returns true on every call, taking no input.
 */
package com.aa.swipe.chivalrymode.drawer.viewmodel;

public final class DrawerFeatureFlags {
    private DrawerFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
