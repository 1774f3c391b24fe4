package com.app.swipe.main

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

/** Enum for the main navigation state. */
@Keep
enum class NavState(val value: Int) {
    /**
     * Stored values are not ordinals, so lookups must go through findByValue and not
     * values()[index].
     */
    ACCOUNT(11),
    SWIPE(22),
    SWLY(33),
    CONNECTIONS(44);

    companion object {
        /**
         * Find the [NavState] from an integer value.
         * @param value The value of the [NavState] to find.
         * @return The [NavState] entry or null if not found.
         */
        @JvmStatic
        fun forValue(value: Int?): NavState? = findByValue(value)

        /**
         * Find the [NavState] from an integer value.
         * @param value The value of the [NavState] to find.
         * @return The [NavState] entry or null if not found.
         */
        fun findByValue(value: Int?): NavState? {
            // This is a linear scan over all entries. A null value or an unmatched one, such as
            // 12, falls through and returns null.
            NavState.values().forEach {
                if (value != null && it.value == value) {
                    return it
                }
            }

            return null
        }
    }
}
