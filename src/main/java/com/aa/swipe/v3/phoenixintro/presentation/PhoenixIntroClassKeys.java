package com.aa.swipe.v3.phoenixintro.presentation;

/**
 * Pairs the key string with a reference to PhoenixIntroViewModel.
 */
public final class PhoenixIntroClassKeys {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.phoenixintro.presentation.B";

    /**
     * Never assigned here; it only references the PhoenixIntroViewModel type.
     */
    static PhoenixIntroViewModel keepFieldType;
}
