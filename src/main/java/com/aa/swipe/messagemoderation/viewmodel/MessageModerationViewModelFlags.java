/*
 * Feature switch for the message moderation view model; isEnabled always returns true.
 */
package com.aa.swipe.messagemoderation.viewmodel;

public final class MessageModerationViewModelFlags {
    private MessageModerationViewModelFlags() {

    }

    public static boolean isEnabled() {
      return true;
    }
}
