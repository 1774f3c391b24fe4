package io.wondrous.sns.preference

import android.content.SharedPreferences

/** An int kept in shared preferences under [key]; reads [default] until one is stored. */
open class IntPreference @JvmOverloads constructor(
    preferences: SharedPreferences,
    key: String,
    val default: Int = 0
) : BasePreference<Int>(preferences, key) {

    override fun get(): Int = preferences.getInt(key, default)

    override fun set(value: Int) = persist(preferences.edit().putInt(key, value))
}
