/*
 * Holds a static GoogleAuthViewModel-typed field and a public, reassignable key name string.
 */
package com.aa.swipe.auth.google.viewmodel;

public final class GoogleAuthKeyHolder {
    static GoogleAuthViewModel keepFieldType;
    public static String lazyClassKeyName = "com.aa.swipe.auth.google.viewmodel.a";
}
