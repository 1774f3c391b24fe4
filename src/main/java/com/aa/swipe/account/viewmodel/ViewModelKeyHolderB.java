package com.aa.swipe.account.viewmodel;

/**
 * Keeps the {@link AccountViewModel} type and its lazy class key name.
 */
public final class ViewModelKeyHolderB {
    /**
     * Declared only to reference the type; this class never assigns it.
     */
    static AccountViewModel keepFieldType;
    /**
     * Must stay equal to ViewModelKeyHolderA's key.
     */
    public static String lazyClassKeyName = "com.aa.swipe.account.viewmodel.h";
}
