/*
 * Non-instantiable holder; isBoostActiveEnabled returns true unconditionally on every call.
 */
package com.aa.swipe.boost.ui.active;

public final class BoostActiveFeatures {

    private BoostActiveFeatures() {}

    public static boolean isBoostActiveEnabled() {
        return true;
    }
}
