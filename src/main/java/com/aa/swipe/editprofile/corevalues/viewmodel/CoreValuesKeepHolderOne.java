/*
 * Holds a class-name string and a static field typed as CoreValuesViewModel that starts out null.
 */
package com.aa.swipe.editprofile.corevalues.viewmodel;

public final class CoreValuesKeepHolderOne {
    public static String lazyClassKeyName = "com.aa.swipe.editprofile.corevalues.viewmodel.a";
    static CoreValuesViewModel keepFieldType = null;
}
