package com.aa.swipe.capturecompatibility.viewmodel;

public final class ViewModelClassKeys {
    static CaptureCompatibilityViewModel keepFieldType;

    /**
     * This holds the same key string as CompatibilityViewModelClassKeys.lazyClassKeyName.
     */
    public static String lazyClassKeyName = "com.aa.swipe.capturecompatibility.viewmodel.a";
}
