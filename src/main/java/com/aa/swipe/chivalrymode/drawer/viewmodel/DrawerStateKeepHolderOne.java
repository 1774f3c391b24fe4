/*
 * Holds only a static e_2-typed field and a mutable class-name string.
 */
package com.aa.swipe.chivalrymode.drawer.viewmodel;

public final class DrawerStateKeepHolderOne {
    static e_2 keepFieldType;
    public static String lazyClassKeyName = "com.aa.swipe.chivalrymode.drawer.viewmodel.e";
}
