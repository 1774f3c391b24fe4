package io.wondrous.sns.util

import java.math.RoundingMode
import java.text.NumberFormat

/**
 * Short counts for narrow labels: below 1,000 the number itself, above that thousands, millions
 * and billions with a K, M or B suffix, e.g. 1234567 -> "1.2M" with one fraction digit.
 */
object NumberFormatter {

    @JvmStatic
    @JvmOverloads
    fun format(value: Number, maxFractionDigits: Int = 1): String {
        val number = value.toLong()
        val abs = Math.abs(number)
        val (divisor, suffix) = when {
            abs >= 1_000_000_000L -> 1_000_000_000.0 to "B"
            abs >= 1_000_000L -> 1_000_000.0 to "M"
            abs >= 1_000L -> 1_000.0 to "K"
            else -> return NumberFormat.getIntegerInstance().format(number)
        }
        // Rounds down, so 999,999 shows as 999.9K rather than 1,000K.
        val format = NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = maxFractionDigits
            roundingMode = RoundingMode.DOWN
        }
        return format.format(number / divisor) + suffix
    }
}
