/*
 * Non-instantiable holder; isEnabled returns true unconditionally and reads no inputs.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation;

public final class MessageBottomSheetFlags {
    private MessageBottomSheetFlags() {

    }

    public static boolean isEnabled() {
        return true;
    }
}
