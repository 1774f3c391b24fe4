package io.wondrous.sns.preference

import android.content.SharedPreferences

/**
 * A value kept in shared preferences under [key] (no file held this class; written from its
 * subclasses): [get] reads it, [set] writes it, [hasSavedValue] tells whether [key] was ever written.
 */
abstract class BasePreference<T>(protected val preferences: SharedPreferences, val key: String) {

    abstract fun get(): T

    abstract fun set(value: T)

    fun hasSavedValue(): Boolean = preferences.contains(key)

    /** Writes the edits in the background. */
    protected fun persist(editor: SharedPreferences.Editor) = editor.apply()

    /** Writes the edits at once. */
    protected fun commit(editor: SharedPreferences.Editor) = editor.commit()
}
