package com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel;

/** Holds the lazy class key for WelcomeViewModel. */
public final class WelcomeViewModelClassKeys {

    static WelcomeViewModel keepFieldType;
    /**
     * Must stay equal to the key in WelcomeViewModelClassKeysAlt, which holds the same string.
     */
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel.b";
}
