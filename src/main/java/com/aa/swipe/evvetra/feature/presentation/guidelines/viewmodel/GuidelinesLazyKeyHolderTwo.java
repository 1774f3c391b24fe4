package com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel;

/**
 * Key string matches GuidelinesLazyKeyHolderOne's; it is public and non-final, so reassignable.
 */
public final class GuidelinesLazyKeyHolderTwo {
    static GuidelinesViewModel keepFieldType;
    // Class key of the view model, kept as a string
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.b";
}
