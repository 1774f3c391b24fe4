package com.aa.swipe.v3.phoenixintro.presentation;

public final class PhoenixIntroClassKeysAlt {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.phoenixintro.presentation.B";

    /**
     * Same key as PhoenixIntroClassKeys; keep the two strings identical.
     */
    static PhoenixIntroViewModel keepFieldType;
}
