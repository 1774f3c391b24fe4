/*
 * Picks imperial or metric units from a locale's country code: US, LR and MM give Imperial, and
 * any other code, including an empty one, gives Metric.
 */
package io.wondrous.sns.profile.view.utils

import java.util.Locale

enum class UnitLocale {
    Imperial, Metric;

    companion object {
        fun getDefault(): UnitLocale {
            // Reads the JVM default locale at each call, so results follow later locale changes.
            val locale = Locale.getDefault()
            return fromLocale(locale)
        }

        @JvmStatic
        fun fromLocale(locale: Locale): UnitLocale {
            val country = locale.country
            return when {
                "US" == country -> Imperial
                "LR" == country -> Imperial
                "MM" == country -> Imperial
                else -> Metric
            }
        }
    }
}
