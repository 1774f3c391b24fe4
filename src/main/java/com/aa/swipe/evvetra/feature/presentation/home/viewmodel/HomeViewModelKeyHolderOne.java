package com.aa.swipe.evvetra.feature.presentation.home.viewmodel;

/**
 * Carries the same key string as HomeViewModelKeyHolderTwo; edit both together.
 */
public final class HomeViewModelKeyHolderOne {
    static HomeViewModel keepFieldType;
    // Class key of the view model, kept as a string
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.home.viewmodel.a";
}
