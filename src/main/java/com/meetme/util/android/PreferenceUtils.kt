/*
 * Every reader and writer opens the file again through getPreferences on each call. A null context
 * makes reads return the caller's default and makes writes do nothing. Writes use apply, so reads
 * see the new value at once and the disk save happens later.
 */
package com.meetme.util.android

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default shared preferences (the file PreferenceManager.getDefaultSharedPreferences uses).
 * Without a context (a detached fragment) reads give the default value and writes are skipped.
 */
object PreferenceUtils {

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    /**
     * Example: getBoolean(null, "k", true) returns true without touching any file.
     */
    @JvmStatic
    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean =
        context?.let { getPreferences(it).getBoolean(key, defValue) } ?: defValue

    @JvmStatic
    fun getLong(context: Context?, key: String, defValue: Long): Long =
        context?.let { getPreferences(it).getLong(key, defValue) } ?: defValue

    @JvmStatic
    fun getString(context: Context?, key: String, defValue: String?): String? =
        context?.let { getPreferences(it).getString(key, defValue) } ?: defValue

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context?.let { getPreferences(it).edit().putBoolean(key, value).apply() }
    }

    @JvmStatic
    fun putLong(context: Context?, key: String, value: Long) {
        context?.let { getPreferences(it).edit().putLong(key, value).apply() }
    }

    /**
     * A null value removes the key, so a later getString returns defValue.
     */
    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        context?.let { getPreferences(it).edit().putString(key, value).apply() }
    }
}
