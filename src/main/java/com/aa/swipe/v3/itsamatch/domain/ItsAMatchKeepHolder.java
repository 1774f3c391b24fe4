package com.aa.swipe.v3.itsamatch.domain;

// Keeps the view model type and its lazy class key name
public final class ItsAMatchKeepHolder {
    /**
     * Public and mutable, so any writer changes the key name for every reader.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.itsamatch.domain.f";
    /**
     * Not assigned in this class; it only holds a reference to the view model type.
     */
    static ItsAMatchViewModel2 keepFieldType;
}
