/*
 * Static flag holder whose isEnabled check returns true unconditionally.
 */
package com.aa.swipe.v3.account.presentation;

public final class AccountFlags {

    private AccountFlags() { }

    public static boolean isEnabled() {
        return true;
    }
}
