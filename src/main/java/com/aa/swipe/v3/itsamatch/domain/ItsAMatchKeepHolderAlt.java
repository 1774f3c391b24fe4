package com.aa.swipe.v3.itsamatch.domain;

// Keeps the view model type and its lazy class key name
public final class ItsAMatchKeepHolderAlt {
    /**
     * Holds the same key name as ItsAMatchKeepHolder; change both together.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.itsamatch.domain.f";
    /**
     * Never assigned here; it keeps a reference to the view model type.
     */
    static ItsAMatchViewModel2 keepFieldType;
}
