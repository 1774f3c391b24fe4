package io.wondrous.sns.preference

import android.content.SharedPreferences

/**
 * A string (the latest tab, product or payment type chosen) kept in shared preferences under [key];
 * reads [default] until one is stored, and setting null removes it.
 */
open class LatestTabPreference @JvmOverloads constructor(
    preferences: SharedPreferences,
    key: String,
    val default: String? = null
) : BasePreference<String?>(preferences, key) {

    override fun get(): String? = preferences.getString(key, default)

    override fun set(value: String?) =
        persist(if (value == null) preferences.edit().remove(key) else preferences.edit().putString(key, value))
}
