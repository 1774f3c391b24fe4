/*
 * Has the same two static fields, with the same string value, as CoreValuesKeepHolderOne.
 */
package com.aa.swipe.editprofile.corevalues.viewmodel;

public final class CoreValuesKeepHolderTwo {
    public static String lazyClassKeyName = "com.aa.swipe.editprofile.corevalues.viewmodel.a";
    static CoreValuesViewModel keepFieldType = null;
}
