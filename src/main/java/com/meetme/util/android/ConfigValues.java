/*
 * getLong queries the package manager for the app's own ApplicationInfo with meta-data on every
 * call; nothing is cached between calls.
 */
package com.meetme.util.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Tunable values read from the application's manifest meta-data, with the caller's default when
 * the key is not set.
 */
public final class ConfigValues {

    private ConfigValues() {
    }

    public static long getLong(Context context, String key, long defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return defaultValue;
            }
            Object value = metaData.get(key);
            // A numeric entry converts through Number. Any other value is parsed as text: "250"
            // gives 250, while "abc", a Boolean or a stored null (read as "null") throws
            // NumberFormatException and falls back to the default.
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return defaultValue;
        }
    }
}
