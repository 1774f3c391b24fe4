package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel;

/**
 * Key string matches IntroSheetKeyHolderOne's; it is public and non-final, so reassignable.
 */
public final class IntroSheetKeyHolderTwo {
    static IntroSheetViewModel keepFieldType;
    // Class key of the view model, kept as a string
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.b";
}
