package com.aa.swipe.account.viewmodel;

/**
 * Keeps the {@link AccountViewModel} type and its lazy class key name.
 */
public final class ViewModelKeyHolderA {
    /**
     * Declared only to reference the type; this class never assigns it.
     */
    static AccountViewModel keepFieldType;
    /**
     * Same key string as ViewModelKeyHolderB; change both together.
     */
    public static String lazyClassKeyName = "com.aa.swipe.account.viewmodel.h";
}
