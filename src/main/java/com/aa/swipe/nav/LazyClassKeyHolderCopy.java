/*
 * Holds a class key name string and a static l_2 field.
 */
package com.aa.swipe.nav;

public final class LazyClassKeyHolderCopy {
    public static String lazyClassKeyName = "com.aa.swipe.nav.l";
    static l_2 keepFieldType;
}
