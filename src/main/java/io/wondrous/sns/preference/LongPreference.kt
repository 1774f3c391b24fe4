package io.wondrous.sns.preference

import android.content.SharedPreferences
import io.reactivex.Observable

/** A long (a time, a count) kept in shared preferences under [key]; reads [default] until one is stored. */
open class LongPreference @JvmOverloads constructor(
    preferences: SharedPreferences,
    key: String,
    val default: Long = 0L
) : BasePreference<Long>(preferences, key) {

    override fun get(): Long = preferences.getLong(key, default)

    override fun set(value: Long) = persist(preferences.edit().putLong(key, value))

    fun isSet(): Boolean = hasSavedValue()

    fun delete() = persist(preferences.edit().remove(key))

    /** The current value, then the value again each time [key] is written or removed. */
    fun toObservable(): Observable<Long> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) emitter.onNext(get())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(get())
    }
}
