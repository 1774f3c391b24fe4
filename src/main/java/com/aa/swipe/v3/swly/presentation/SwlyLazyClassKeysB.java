package com.aa.swipe.v3.swly.presentation;

public final class SwlyLazyClassKeysB {
    /**
     * Same value as in SwlyLazyClassKeysA, and also not final, so it is never inlined.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.swly.presentation.a";

    // Holds a reference to the class named by lazyClassKeyName so it is kept.
    static SeeWhoLikedYouViewModel keepFieldType;
}
