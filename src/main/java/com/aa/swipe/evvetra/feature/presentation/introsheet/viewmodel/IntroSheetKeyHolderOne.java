package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel;

/**
 * Carries the same key string as IntroSheetKeyHolderTwo; edit both together.
 */
public final class IntroSheetKeyHolderOne {
    static IntroSheetViewModel keepFieldType;
    // Class key of the view model, kept as a string
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.b";
}
