package io.wondrous.sns.preference

import android.content.SharedPreferences

/** A long (a time, a count) kept in shared preferences under [key]; reads [default] until one is stored. */
open class LongPreference @JvmOverloads constructor(
    preferences: SharedPreferences,
    key: String,
    val default: Long = 0L
) : BasePreference<Long>(preferences, key) {

    override fun get(): Long = preferences.getLong(key, default)

    override fun set(value: Long) = persist(preferences.edit().putLong(key, value))

    fun isSet(): Boolean = hasSavedValue()
}
