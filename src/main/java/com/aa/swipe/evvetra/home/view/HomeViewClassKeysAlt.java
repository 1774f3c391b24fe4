package com.aa.swipe.evvetra.home.view;

/** Holds the lazy class key for EvveTraHomeViewModel. */
public final class HomeViewClassKeysAlt {

    /** Keeps the EvveTraHomeViewModel type referenced. */
    static EvveTraHomeViewModel keepFieldType;

    /** Name of the EvveTraHomeViewModel class used as a lazy map key. */
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.home.view.u";

}
