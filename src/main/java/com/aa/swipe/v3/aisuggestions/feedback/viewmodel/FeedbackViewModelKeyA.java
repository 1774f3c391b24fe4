package com.aa.swipe.v3.aisuggestions.feedback.viewmodel;

/**
 * Keeps the view model type and its class name for lazy class-key lookup.
 */
public final class FeedbackViewModelKeyA {
    static FollowUpFeedbackViewModel keepFieldType;
    /**
     * Must stay equal to the string in FeedbackViewModelKeyB; both name the same view model type.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.aisuggestions.feedback.viewmodel.a";
}
