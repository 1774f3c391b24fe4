/*
 * Same two static fields as ShowcaseKeysA, with an identical key string.
 */
package com.aa.swipe.piertopier.showcase;

public final class ShowcaseKeysB {

    static ShowcaseProfileViewModel keepFieldType;
    public static String lazyClassKeyName = "com.aa.swipe.piertopier.showcase.b";
}
