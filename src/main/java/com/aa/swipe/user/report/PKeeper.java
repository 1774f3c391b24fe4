/*
 * Holds a static P field together with the public string lazyClassKeyName.
 */
package com.aa.swipe.user.report;

public final class PKeeper {
    static P keepFieldType;

    public static String lazyClassKeyName = "com.aa.swipe.user.rac.P";
}
