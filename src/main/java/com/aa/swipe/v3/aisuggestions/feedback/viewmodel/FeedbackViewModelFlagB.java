/*
 * Second feature switch; isEnabled likewise always returns true unconditionally.
 */
package com.aa.swipe.v3.aisuggestions.feedback.viewmodel;

public final class FeedbackViewModelFlagB {
    private FeedbackViewModelFlagB() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
