/*
 * Holds the same class-name key and W-typed field as BindsLazyClassKeyHolder.
 */
package com.aa.swipe.v3.account.presentation;

public final class ProvideLazyClassKeyHolder
{
    public static String lazyClassKeyName = "com.aa.swipe.v3.account.presentation.W";

    static W keepFieldType;
}
