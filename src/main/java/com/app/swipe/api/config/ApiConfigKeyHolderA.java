package com.app.swipe.api.config;

/**
 * Keeps the {@link RemoteConfigViewModel} type and its lazy class key name.
 */
public final class ApiConfigKeyHolderA {
    static RemoteConfigViewModel keepFieldType;
    /**
     * The key names a com.aa.swipe class, not this com.app package. Keep it equal to
     * ApiConfigKeyHolderB.
     */
    public static String lazyClassKeyName = "com.aa.swipe.api.config.b";
}
