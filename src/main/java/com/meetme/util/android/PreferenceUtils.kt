package com.meetme.util.android

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default shared preferences (the file PreferenceManager.getDefaultSharedPreferences uses).
 */
object PreferenceUtils {

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = getPreferences(context).getBoolean(key, defValue)

    @JvmStatic
    fun getLong(context: Context, key: String, defValue: Long): Long = getPreferences(context).getLong(key, defValue)

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String?): String? = getPreferences(context).getString(key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = getPreferences(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = getPreferences(context).edit().putLong(key, value).apply()

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = getPreferences(context).edit().putString(key, value).apply()
}
