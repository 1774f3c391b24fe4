package com.aa.swipe.v3.aisuggestions.feedback.viewmodel;

/**
 * Keeps the view model type and its class name for lazy class-key lookup.
 */
public final class FeedbackViewModelKeyC {
    static QuickChipFeedbackViewModel keepFieldType;
    /**
     * Same class-name string as FeedbackViewModelKeyD; change the two together.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.aisuggestions.feedback.viewmodel.e";
}
