/*
 * Holds a package-private static BoostSelectionViewModel field and a public non-final static
 * string.
 */
package com.aa.swipe.boost.ui.selection;

public final class BoostSelectionKeepA {

    static BoostSelectionViewModel keepFieldType;

    public static String lazyClassKeyName = "com.aa.swipe.boost.ui.selection.v";
}
