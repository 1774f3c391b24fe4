package com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel;

/** Holds the lazy class key for WelcomeViewModel. */
public final class WelcomeViewModelClassKeysAlt {

    /** Keeps the WelcomeViewModel type referenced. */
    static WelcomeViewModel keepFieldType;

    /** Name of the WelcomeViewModel class used as a lazy map key. */
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel.b";

}
