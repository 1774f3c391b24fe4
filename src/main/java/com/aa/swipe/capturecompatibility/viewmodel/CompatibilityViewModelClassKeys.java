package com.aa.swipe.capturecompatibility.viewmodel;

public final class CompatibilityViewModelClassKeys {
    static CaptureCompatibilityViewModel keepFieldType;

    /**
     * The key is a string literal, so renaming classes leaves its value unchanged.
     */
    public static String lazyClassKeyName = "com.aa.swipe.capturecompatibility.viewmodel.a";
}
