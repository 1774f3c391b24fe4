/*
 * Non-instantiable holder whose isSmartSortEnabled returns true on every call, with no condition.
 */
package com.aa.swipe.bode.telmelix.smartsort.viewmodel;

public final class SmartSortFeatures {

    private SmartSortFeatures() {}

    public static boolean isSmartSortEnabled() {
        return true;
    }
}
