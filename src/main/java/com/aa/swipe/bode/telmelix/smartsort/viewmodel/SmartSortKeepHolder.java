/*
 * Holds only static state: a public mutable class-name string and a package-private field typed
 * SmartSortViewModel.
 */
package com.aa.swipe.bode.telmelix.smartsort.viewmodel;

public final class SmartSortKeepHolder {
    public static String lazyClassKeyName = "com.aa.swipe.bode.telmelix.smartsort.viewmodel.a";
    static SmartSortViewModel keepFieldType;
}
