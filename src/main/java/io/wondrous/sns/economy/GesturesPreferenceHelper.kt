/*
 * Keeps the selected gesture ids as one JSON string under a single preference key, shared app-wide
 * as a singleton. Saving replaces the whole list, and a missing key reads back as an empty list.
 */
package io.wondrous.sns.economy

import android.content.Context

import com.meetme.util.android.PreferenceUtils

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import com.google.gson.reflect.TypeToken

@Singleton
class GesturesPreferenceHelper @Inject constructor(private val appContext: Context) {

    private val selectedGesturesKey = "gestures.selected"
    private val gson = Gson()

    fun getSelectedGestureIds(): List<String> =
        PreferenceUtils.getString(appContext, selectedGesturesKey, null)
            ?.let { text ->
                val listType = object : TypeToken<List<String>>() {}.type
                // Gson can return null here, for example for empty text, and orEmpty turns that
                // into an empty list.
                gson.fromJson<List<String>>(text, listType)
            }
            .orEmpty()

    fun setSelectedGestureIds(gestureIds: List<String>) {
        PreferenceUtils.putString(appContext, selectedGesturesKey, gson.toJson(gestureIds))
    }
}
