package com.aa.swipe.evvetra.feature.presentation.home.viewmodel;

/**
 * Key string matches HomeViewModelKeyHolderOne's; it is public and non-final, so reassignable.
 */
public final class HomeViewModelKeyHolderTwo {
    static HomeViewModel keepFieldType;
    // Class key of the view model, kept as a string
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.home.viewmodel.a";
}
