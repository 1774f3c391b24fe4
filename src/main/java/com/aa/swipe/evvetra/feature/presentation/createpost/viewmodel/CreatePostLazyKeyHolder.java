package com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel;

// Keeps the view model type and the class name used as its lazy map key.
public final class CreatePostLazyKeyHolder {
    /**
     * Must hold the same string as CreatePostLazyKeyHolderAlt, since both name the same class.
     */
    public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel.b";

    static b_2 keepFieldType;

}
