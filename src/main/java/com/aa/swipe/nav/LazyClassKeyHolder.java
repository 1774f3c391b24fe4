package com.aa.swipe.nav;

/**
 * Holds the lazy class key name together with a field of the keyed type.
 */
public final class LazyClassKeyHolder {
    public static String lazyClassKeyName = "com.aa.swipe.nav.l";
    /**
     * Never read here; it only ties the holder to type l_2.
     */
    static l_2 keepFieldType;
}
