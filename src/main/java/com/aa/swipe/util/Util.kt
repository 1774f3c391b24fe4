/*
 * Small numeric formatting helpers and Kotlin extensions for colors and random picks.
 */
package com.aa.swipe.util

import java.text.DecimalFormat

import kotlin.math.round
import kotlin.random.Random

import androidx.core.graphics.ColorUtils

object Util {

    fun formatDecimal(decimals: Int, number: Float): String? {
        // With decimals 2 the pattern is "#.00", so 3.14159 formats as "3.14" and trailing zeros
        // are kept.
        val stringBuilder = StringBuilder(decimals + 2)
        stringBuilder.append("#.")
        for (i in 0 until decimals)
            stringBuilder.append("0")
        val decimalFormat = DecimalFormat(stringBuilder.toString())
        return decimalFormat.format(number)
    }

    /**
     * Reads the receiver as a color int and returns true when its luminance is below 0.5.
     */
    fun Int.isRandomHalfChance(): Boolean =
        ColorUtils.calculateLuminance(this) < 0.5

    fun <T> Collection<T>.randomElementOrNull(random: Random): T? {
        if (isEmpty()) {
            return null
        }
        return elementAt(random.nextInt(size))
    }

    fun Double.roundToDecimals(decimals: Int): Double {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        // With decimals 2, 1.2345 becomes round(123.45) / 100 = 1.23.
        return round(this * multiplier) / multiplier
    }
}
