package com.aa.swipe.evvetra.home.view;

/** Holds the lazy class key for EvveTraHomeViewModel. */
public final class HomeViewClassKeys {

    static EvveTraHomeViewModel keepFieldType;
    /**
     * Must stay equal to the key in HomeViewClassKeysAlt, which holds the same string.
     */
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.home.view.u";
}
