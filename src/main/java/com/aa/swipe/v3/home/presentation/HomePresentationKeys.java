package com.aa.swipe.v3.home.presentation;

// Holds the view model type and the name under which it is looked up as a map key.
public final class HomePresentationKeys {
    /**
     * Must stay identical to HomePresentationKeysAlt, since both name the same key.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.home.presentation.y";
    static HomeViewModel keepFieldType;

}
