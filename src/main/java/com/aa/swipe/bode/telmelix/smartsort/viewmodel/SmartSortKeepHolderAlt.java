/*
 * Same two static members and string value as SmartSortKeepHolder, in a separate class.
 */
package com.aa.swipe.bode.telmelix.smartsort.viewmodel;

public final class SmartSortKeepHolderAlt {
    public static String lazyClassKeyName = "com.aa.swipe.bode.telmelix.smartsort.viewmodel.a";
    static SmartSortViewModel keepFieldType;
}
