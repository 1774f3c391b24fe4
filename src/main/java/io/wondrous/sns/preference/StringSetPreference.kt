/*
 * Keeps a set of strings under one preference key. add and remove do a read-modify-write through
 * readValues and writeValues. observe streams the current set first, then the re-read set after
 * each later change to that key. An absent key reads as defaultValue.
 */
package io.wondrous.sns.preference

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import io.reactivex.Observable

open class StringSetPreference @JvmOverloads constructor(
    preferences: SharedPreferences,
    key: String,
    val defaultValue: Set<String> = emptySet()
) : StringPreference(
    preferences,
    key
) {

    fun add(value: String) {
        val values = readValues()

        if (!values.contains(value)) {
            // Plus and minus build a new set, so the set returned by getStringSet is never
            // modified in place.
            writeValues(values + value)
        }
    }

    fun readValues(): Set<String> = prefs.getStringSet(key, null) ?: defaultValue

    fun remove(value: String) {
        val values = readValues()

        if (values.contains(value)) {
            writeValues(values - value)
        }
    }

    fun writeValues(values: Set<String>) {
        save(prefs.edit().putStringSet(key, values))
    }

    /**
     * startWith emits the set read at subscription time ahead of any change events.
     */
    fun observe(): Observable<Set<String>> {
        return Observable.create<Set<String>> { emitter ->

            val listener = OnSharedPreferenceChangeListener { _, changeKey ->
                if (changeKey == key) {
                    // Re-reads the whole set on each matching change instead of using the
                    // listener's arguments.
                    emitter.onNext(readValues())
                }
            }

            prefs.registerOnSharedPreferenceChangeListener(listener)

            // Unregistering on dispose keeps the listener from outliving the subscription.
            emitter.setCancellable {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
            .startWith(Observable.fromCallable { readValues() })
    }
}
