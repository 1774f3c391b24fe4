/*
 * Converts locales to and from language tags on any API level, turns kilometers into whole miles,
 * and picks metric or imperial units from the default locale's country.
 */
package com.meetme.util.android

import android.os.Build

import androidx.core.os.LocaleListCompat

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Helper functions for user locales.
 */
object Locales {

    @JvmStatic
    fun Locale.toLanguageTagCompat(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toLanguageTag()
        } else {
            // Before Lollipop, keeps the first comma-separated tag, or "und" when that is empty.
            val languages = LocaleListCompat.create(this)
            languages.toLanguageTags()
                .split(",")
                .firstOrNull()
                ?.takeIf { it.isNotEmpty() }
                ?: "und" // Undetermined
        }
    }

    @JvmStatic
    fun String.forLanguageTagCompat(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Locale.forLanguageTag(this)
        } else {
            val list = LocaleListCompat.forLanguageTags(this)
            // An empty list gives a locale with an empty language instead of throwing.
            if (list.isEmpty()) Locale("") else list[0]!!
        }
    }

    @JvmStatic
    fun kilometersToMiles(km: Float): Int {
        // Rounds to the nearest mile, floored at 1: 1 km (0.62) and 0 km both give 1.
        return Math.max(1, (km * 0.621371).roundToInt())
    }

    fun usesMetricSystem(): Boolean {
        return with(Locale.getDefault()) {
            !country.equals("LR", true) && !country.equals("MM", true) && !country.equals("US", true)
        }
    }

    @JvmStatic
    fun usesMetricOutsideUk(): Boolean {
        return with(Locale.getDefault()) {
            usesMetricSystem() && !country.equals("GB", true)
        }
    }
}
