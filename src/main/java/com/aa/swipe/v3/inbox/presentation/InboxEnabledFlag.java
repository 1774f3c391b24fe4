/*
 * Feature switch with no state whose isEnabled always returns true.
 */
package com.aa.swipe.v3.inbox.presentation;

public final class InboxEnabledFlag {
    private InboxEnabledFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
