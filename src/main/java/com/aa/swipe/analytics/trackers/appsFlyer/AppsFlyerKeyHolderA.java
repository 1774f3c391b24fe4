package com.aa.swipe.analytics.trackers.appsFlyer;

/**
 * Keeps the {@link D7RetentionViewModel} type and its lazy class key name.
 */
public final class AppsFlyerKeyHolderA {
    /**
     * Only references the type; never assigned here.
     */
    static D7RetentionViewModel keepFieldType;
    /**
     * Same key string as AppsFlyerKeyHolderB; keep them in step.
     */
    public static String lazyClassKeyName = "com.aa.swipe.analytics.trackers.appsFlyer.e";
}
