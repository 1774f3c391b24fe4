package com.aa.swipe.v3.drameren.presentation.viewmodel;

/**
 * Keeps the view model's class key name and field type for lookup by class key.
 */
public final class DramerenViewModelKeeperG
{
    /**
     * Must match the lookup key; DramerenViewModelKeeperH holds the same string, so change both.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.drameren.presentation.viewmodel.e";
    static DramerenInterstitialViewModel keepFieldType;
}
