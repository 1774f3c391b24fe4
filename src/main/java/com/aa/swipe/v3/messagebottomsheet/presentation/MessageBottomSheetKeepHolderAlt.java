package com.aa.swipe.v3.messagebottomsheet.presentation;

// Keeps the view model type and its lazy class key name
public final class MessageBottomSheetKeepHolderAlt {
    /**
     * Holds the same key name as MessageBottomSheetKeepHolder; change both together.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.messagebottomsheet.presentation.Y";
    static MessageBottomSheetViewModel keepFieldType;
}
