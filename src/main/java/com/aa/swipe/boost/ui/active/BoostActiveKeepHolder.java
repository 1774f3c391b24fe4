/*
 * Only static state: a public mutable name string and a package-private BoostActiveViewModel
 * field.
 */
package com.aa.swipe.boost.ui.active;

public final class BoostActiveKeepHolder {
    public static String lazyClassKeyName = "com.aa.swipe.boost.ui.active.x";
    static BoostActiveViewModel keepFieldType;
}
