package com.aa.swipe.v3.drameren.presentation.viewmodel;

/**
 * Keeps the view model's class key name and field type for lookup by class key.
 */
public final class DramerenViewModelKeeperD
{
    /**
     * Must match the lookup key; DramerenViewModelKeeperC holds the same string, so change both.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.drameren.presentation.viewmodel.a";
    static DramerenHubViewModel keepFieldType;
}
