package com.aa.swipe.v3.aisuggestions.feedback.viewmodel;

/**
 * Keeps the view model type and its class name for lazy class-key lookup.
 */
public final class FeedbackViewModelKeyD {
    static QuickChipFeedbackViewModel keepFieldType;
    /**
     * Paired with FeedbackViewModelKeyC; both hold the same string and must change together.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.aisuggestions.feedback.viewmodel.e";
}
