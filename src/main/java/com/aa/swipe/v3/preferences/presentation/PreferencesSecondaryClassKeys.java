package com.aa.swipe.v3.preferences.presentation;

/**
 * Pairs the key string with a reference to PreferencesViewModel.
 */
public final class PreferencesSecondaryClassKeys {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.preferences.presentation.d0";

    /**
     * Never assigned; it only references the PreferencesViewModel type.
     */
    static PreferencesViewModel keepFieldType;
}
