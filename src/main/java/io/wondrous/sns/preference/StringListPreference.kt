/*
 * Persists a list of strings under one key as a single string joined by separator, and splits it
 * back on read. An absent key yields defaultValue.
 */
package io.wondrous.sns.preference

import android.annotation.SuppressLint
import android.content.SharedPreferences

open class StringListPreference @JvmOverloads constructor(
        preferences: SharedPreferences,
        key: String,
        val defaultValue: List<String> = listOf(),
        val separator: String = ","
) : StringPreference(
        preferences,
        key
) {
    fun readValues(): List<String> {
        val savedValues = prefs.getString(key, null)

        return if (savedValues != null) {
            // A stored empty string splits into one empty element rather than an empty list; "a,b"
            // with "," gives [a, b].
            savedValues.split(separator)
        } else {
            defaultValue
        }
    }

    @SuppressLint("CommitPrefEdits")
    open fun writeValues(values: List<String>) {
        // Rejects any element containing the separator, because it would split into extra elements
        // on read. check throws IllegalStateException before anything is saved.
        values.forEach { value ->
            check(!value.contains(separator)) {
                "An element in the list contains the item separator '$separator': '$value'."
            }
        }
        save(prefs.edit().putString(key, values.joinToString(separator)))
    }

    companion object
}
