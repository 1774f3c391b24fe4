/*
 * Exposes a flag whose isEnabled check always returns true.
 */
package com.aa.swipe.wrapper.messages;

public final class EnabledFlag {

    private EnabledFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
