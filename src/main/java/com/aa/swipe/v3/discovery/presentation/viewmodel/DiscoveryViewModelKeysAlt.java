package com.aa.swipe.v3.discovery.presentation.viewmodel;

// Holds the view model type and the name under which it is looked up as a map key.
public final class DiscoveryViewModelKeysAlt {
    /**
     * Must stay identical to DiscoveryViewModelKeys, since both name the same key.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.discovery.presentation.viewmodel.n0";
    static DiscoveryViewModel keepFieldType;

}
