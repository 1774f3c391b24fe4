package com.aa.swipe.v3.preferences.presentation;

/**
 * Pairs the key string with a reference to PreferenceEditViewModel.
 */
public final class PreferencesClassKeys {

    /**
     * Fully qualified name of the keyed class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.preferences.presentation.z";

    /**
     * Never assigned; it only references the PreferenceEditViewModel type.
     */
    static PreferenceEditViewModel keepFieldType;
}
