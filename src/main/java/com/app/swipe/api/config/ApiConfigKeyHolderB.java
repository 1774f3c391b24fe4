package com.app.swipe.api.config;

/**
 * Keeps the {@link RemoteConfigViewModel} type and its lazy class key name.
 */
public final class ApiConfigKeyHolderB {
    static RemoteConfigViewModel keepFieldType;
    /**
     * Must match ApiConfigKeyHolderA's key, including its com.aa prefix.
     */
    public static String lazyClassKeyName = "com.aa.swipe.api.config.b";
}
