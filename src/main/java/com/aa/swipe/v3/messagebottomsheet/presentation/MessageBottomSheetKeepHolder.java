package com.aa.swipe.v3.messagebottomsheet.presentation;

// Keeps the view model type and its lazy class key name
public final class MessageBottomSheetKeepHolder {
    /**
     * Public and mutable, so a write here is seen by every reader.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.messagebottomsheet.presentation.Y";
    static MessageBottomSheetViewModel keepFieldType;
}
