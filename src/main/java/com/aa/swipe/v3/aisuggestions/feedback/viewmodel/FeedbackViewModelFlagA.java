/*
 * Feature switch; isEnabled always returns true with no runtime condition.
 */
package com.aa.swipe.v3.aisuggestions.feedback.viewmodel;

public final class FeedbackViewModelFlagA {
    private FeedbackViewModelFlagA() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
