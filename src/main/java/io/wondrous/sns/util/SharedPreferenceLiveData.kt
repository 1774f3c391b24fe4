/*
 * Exposes one SharedPreferences key as LiveData. When it becomes active it reads the current value
 * and registers a change listener, and it unregisters when inactive. Subclasses supply readValue
 * for the typed read.
 */
package io.wondrous.sns.util

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData<T>(
        val prefs: SharedPreferences,
        val key: String,
        private val defValue: T
) : LiveData<T>() {
    /**
     * Kept in a field so the same instance is registered and unregistered; changes to other keys
     * are ignored.
     */
    private val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {
            if (changedKey == key) {
                value = readValue(key, defValue)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Read on activation so observers get the latest value even if it changed while nobody was
        // listening.
        value = readValue(key, defValue)
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }

    abstract fun readValue(key: String, defValue: T): T
}
