/*
 * Mirrors BoostActiveKeepHolder exactly: same string value, same BoostActiveViewModel field type.
 */
package com.aa.swipe.boost.ui.active;

public final class BoostActiveKeepHolderAlt {
    public static String lazyClassKeyName = "com.aa.swipe.boost.ui.active.x";
    static BoostActiveViewModel keepFieldType;
}
