/*
 * Holds a class-name key string and a static field typed as W.
 */
package com.aa.swipe.v3.account.presentation;

public final class BindsLazyClassKeyHolder
{
    public static String lazyClassKeyName = "com.aa.swipe.v3.account.presentation.W";

    static W keepFieldType;
}
