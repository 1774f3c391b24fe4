package com.aa.swipe.v3.aisuggestions.presentation;

/**
 * Keeps the view model type and its class name for lazy class-key lookup.
 */
public final class PresentationKeyA {
    static AiSuggestionsInfoViewModel keepFieldType;
    /**
     * Holds the same string as PresentationKeyB; the two must be changed together.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.aisuggestions.presentation.a";
}
