package com.aa.swipe.v3.swly.presentation;

public final class SwlyLazyClassKeysA {
    /**
     * The field is not final, so javac does not inline reads of it as a constant.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.swly.presentation.a";

    // Holds a reference to the class named by lazyClassKeyName so it is kept.
    static SeeWhoLikedYouViewModel keepFieldType;
}
