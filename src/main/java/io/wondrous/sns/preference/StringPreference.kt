package io.wondrous.sns.preference

import android.content.SharedPreferences

/**
 * A string (the latest tab, product or payment type chosen, an ETag) kept in shared preferences under
 * [key]; reads [default] until one is stored, and setting null removes it. The list and set
 * preferences build on it.
 */
open class StringPreference @JvmOverloads constructor(
    preferences: SharedPreferences,
    key: String,
    val default: String? = null
) : BasePreference<String?>(preferences, key) {

    protected val prefs: SharedPreferences
        get() = preferences

    override fun get(): String? = preferences.getString(key, default)

    override fun set(value: String?) =
        save(if (value == null) preferences.edit().remove(key) else preferences.edit().putString(key, value))

    protected fun save(editor: SharedPreferences.Editor) = persist(editor)
}
