package io.wondrous.sns.economy

import android.content.Context

import com.meetme.util.android.PreferenceUtils

import ig.d_2

import javax.inject.Inject
import javax.inject.Singleton

import ng.a_2

@Singleton
class GesturesPreferenceHelper @Inject constructor(private val appContext: Context) {

    private val selectedGesturesKey = "gestures.selected"
    private val gson = d_2()

    /**
     * A missing key gives an empty list, never null.
     */
    fun getSelectedGestureIds(): List<String> =
        PreferenceUtils.getString(appContext, selectedGesturesKey, null)
            ?.let { text ->
                val listType = object : a_2<List<String>>() {}.e()
                gson.l<List<String>>(text, listType)
            }
            .orEmpty()

    fun setSelectedGestureIds(gestureIds: List<String>) {
        // Replaces the whole stored list; it does not merge with it.
        PreferenceUtils.putString(appContext, selectedGesturesKey, gson.u(gestureIds))
    }
}
