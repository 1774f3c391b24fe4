/*
 * Non-instantiable holder whose isEnabled check always returns true.
 */
package com.aa.swipe.boost.ui.selection;

public final class BoostSelectionFlags {
    private BoostSelectionFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
