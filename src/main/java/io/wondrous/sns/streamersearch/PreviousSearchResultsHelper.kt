/*
 * Keeps a capped history of past search strings for each Key in shared preferences, stored as a
 * Gson-serialized LinkedHashSet. The set keeps insertion order and drops duplicates. Each read
 * deserializes the whole set, and each write stores the whole set again, but only when it changed.
 * getPreviousResults reverses insertion order so the newest entry comes first.
 */
package io.wondrous.sns.streamersearch

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meetme.util.android.PreferenceUtils
import java.util.LinkedHashSet

class PreviousSearchResultsHelper(
        private val context: Context,
        private val gson: Gson
) {

    enum class Key(val value: String) {
        NAME("search_previous_results"),
        DESCRIPTION("search_previous_results_description")
    }

    fun getPreviousResults(key: Key = Key.NAME): List<String> {
        val results = getResultsFromPrefs(key)
        return results.reversed()
    }

    private fun getResultsFromPrefs(key: Key): LinkedHashSet<String> {
        val json = PreferenceUtils.getString(context, key.value, null)
        val listType = object : TypeToken<LinkedHashSet<String>>() {}.type
        // When nothing is stored yet, the null JSON yields null, and the result falls back to an
        // empty set.
        return gson.fromJson(json, listType) ?: LinkedHashSet()
    }

    fun addResult(result: String, key: Key = Key.NAME) {
        val results = getResultsFromPrefs(key)
        // Once 100 results are stored, the oldest one makes room for a new one
        val isModified = when {
            // At 100 entries, a term that is already stored leaves the set unchanged. A new term
            // evicts first(), the oldest entry, so the size stays at 100. Below the cap, add
            // returns false for a duplicate, so a repeated search is not moved to the newest
            // position.
            results.size == 100 -> {
                if (!results.contains(result)) {
                    results.remove(results.first())
                    results.add(result)
                } else false
            }
            else -> results.add(result)
        }
        if (isModified) {
            PreferenceUtils.putString(context, key.value, gson.toJson(results))
        }
    }

    companion object
}
