package com.elvodex.util

import java.math.BigDecimal
import java.math.RoundingMode

object ColorUtils {
    /** Cuts [value] to [places] decimal digits, toward zero: 40.7589 with 2 places gives 40.75. */
    fun truncateDecimals(value: Double, places: Int): Double =
        BigDecimal.valueOf(value).setScale(places, RoundingMode.DOWN).toDouble()
}
