package com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel;

/**
 * Carries the same key string as GuidelinesLazyKeyHolderTwo; edit both together.
 */
public final class GuidelinesLazyKeyHolderOne {
    static GuidelinesViewModel keepFieldType;
    // Class key of the view model, kept as a string
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.b";
}
