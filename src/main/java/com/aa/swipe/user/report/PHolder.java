/*
 * Keeps a static field typed P beside a public, mutable class-name string.
 */
package com.aa.swipe.user.report;

public final class PHolder {
    static P keepFieldType;

    public static String lazyClassKeyName = "com.aa.swipe.user.rac.P";
}
