package com.elvodex.util

import androidx.core.graphics.ColorUtils as CoreColorUtils
import java.math.BigDecimal
import java.math.RoundingMode

object ColorUtils {
    /** Cuts [value] to [places] decimal digits, toward zero: 40.7589 with 2 places gives 40.75. */
    fun truncateDecimals(value: Double, places: Int): Double =
        BigDecimal.valueOf(value).setScale(places, RoundingMode.DOWN).toDouble()

    /** Whether [color] is light enough that dark text and system-bar icons read on it (luminance above one half). */
    fun isLightColor(color: Int): Boolean = CoreColorUtils.calculateLuminance(color) > 0.5

    /** A tracking id as sent with profile sections: trimmed, and null when missing or blank. */
    fun formatTrackingId(id: String?): String? = id?.trim()?.takeIf { it.isNotEmpty() }
}
