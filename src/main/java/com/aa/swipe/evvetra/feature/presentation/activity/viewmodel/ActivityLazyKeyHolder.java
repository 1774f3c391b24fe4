package com.aa.swipe.evvetra.feature.presentation.activity.viewmodel;

// Keeps the view model type and the class name used as its lazy map key.
public final class ActivityLazyKeyHolder {
    /**
     * Must hold the same string as ActivityLazyKeyHolderAlt, since both name the same class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.activity.viewmodel.b";

    static b_2 keepFieldType;

}
