/*
 * Non-instantiable utility whose only method returns true, with no condition.
 */
package com.aa.swipe.account.viewmodel;

public final class KeepTrueFlag {

    private KeepTrueFlag() {
    }

    public static boolean isAlwaysTrue() {
        return true;
    }
}
