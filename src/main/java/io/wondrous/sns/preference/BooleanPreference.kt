package io.wondrous.sns.preference

import android.content.SharedPreferences

/** A flag kept in shared preferences under [key]; reads [default] until one is stored. */
open class BooleanPreference @JvmOverloads constructor(
    preferences: SharedPreferences,
    key: String,
    val default: Boolean = false
) : BasePreference<Boolean>(preferences, key) {

    override fun get(): Boolean = preferences.getBoolean(key, default)

    override fun set(value: Boolean) = persist(preferences.edit().putBoolean(key, value))

    fun isEnabled(): Boolean = get()

    fun setEnabled(enabled: Boolean) = set(enabled)
}
