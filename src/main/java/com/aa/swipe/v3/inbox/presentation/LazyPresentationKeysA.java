package com.aa.swipe.v3.inbox.presentation;

/**
 * Holds the same key string as LazyPresentationKeysB, so keep the two in step.
 */
public final class LazyPresentationKeysA {
    // Class name used as the lazy map key
    public static String lazyClassKeyName = "com.aa.swipe.v3.inbox.presentation.L";

    // Keeps the keyed class referenced
    static L_2 keepFieldType;
}
