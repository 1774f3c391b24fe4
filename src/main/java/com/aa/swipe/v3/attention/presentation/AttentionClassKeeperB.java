package com.aa.swipe.v3.attention.presentation;

/**
 * Keeps the view model's class key name and field type for lookup by class key.
 */
public final class AttentionClassKeeperB
{
    /**
     * Must match the lookup key; AttentionClassKeeperA holds the same string, so change both
     * together.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v3.attention.presentation.Y";
    static AttentionViewModel keepFieldType;
}
