/*
 * Non-instantiable holder whose isEnabled check returns true on every call.
 */
package com.aa.swipe.v3.itsamatch.domain;

public final class ItsAMatchFlags {
    private ItsAMatchFlags() {

    }

    public static boolean isEnabled() {
        return true;
    }
}
