package com.aa.swipe.v3.preferences.presentation;

public final class PreferencesClassKeysAlt {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.preferences.presentation.z";

    /**
     * Same key as PreferencesClassKeys; both strings must stay equal.
     */
    static PreferenceEditViewModel keepFieldType;
}
