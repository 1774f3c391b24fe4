package com.aa.swipe.analytics.trackers.appsFlyer;

/**
 * Keeps the {@link D7RetentionViewModel} type and its lazy class key name.
 */
public final class AppsFlyerKeyHolderB {
    /**
     * Only references the type; never assigned here.
     */
    static D7RetentionViewModel keepFieldType;
    /**
     * Must match AppsFlyerKeyHolderA's key.
     */
    public static String lazyClassKeyName = "com.aa.swipe.analytics.trackers.appsFlyer.e";
}
