/*
 * Same shape as BoostSelectionKeepA: a static BoostSelectionViewModel field plus a non-final
 * string.
 */
package com.aa.swipe.boost.ui.selection;

public final class BoostSelectionKeepB {

    static BoostSelectionViewModel keepFieldType;

    public static String lazyClassKeyName = "com.aa.swipe.boost.ui.selection.v";
}
