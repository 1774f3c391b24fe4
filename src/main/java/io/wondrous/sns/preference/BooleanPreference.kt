package io.wondrous.sns.preference

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import io.reactivex.Observable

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

    /** Emits the current value first and then again on each change to [key]; unsubscribing unregisters the listener. */
    fun observe(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val listener = OnSharedPreferenceChangeListener { _, changeKey ->
            if (changeKey == key) {
                emitter.onNext(get())
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.startWith(Observable.fromCallable { get() })
}
