package com.aa.swipe.v3.preferences.presentation;

public final class PreferencesSecondaryClassKeysAlt {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.preferences.presentation.d0";

    /**
     * Same key as PreferencesSecondaryClassKeys; keep the two strings identical.
     */
    static PreferencesViewModel keepFieldType;
}
