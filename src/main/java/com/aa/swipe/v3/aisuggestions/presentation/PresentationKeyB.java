package com.aa.swipe.v3.aisuggestions.presentation;

/**
 * Keeps the view model type and its class name for lazy class-key lookup.
 */
public final class PresentationKeyB {
    static AiSuggestionsInfoViewModel keepFieldType;
    /**
     * Same string as PresentationKeyA; a change to one must be made to the other.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.aisuggestions.presentation.a";
}
