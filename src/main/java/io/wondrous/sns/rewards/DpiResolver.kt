/*
 * Maps the device's screen density to one of five standard Android density buckets.
 */
package io.wondrous.sns.rewards

import android.content.Context
import android.util.DisplayMetrics

data class DpiResolver(private val context: Context) {
    val breakpoints: IntArray = intArrayOf(
        DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_XHIGH,
        DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_XXXHIGH)
    val densityDpi: Int = context.applicationContext.resources.displayMetrics.densityDpi

    /** Smallest breakpoint not below the device density, or the highest one. */
    val resolvedBreakpoint by lazy {
            // For example, 400 dpi picks DENSITY_XXHIGH (480), and anything above 640 falls back
            // to DENSITY_XXXHIGH.
            breakpoints.firstOrNull { densityDpi <= it }
                    ?: DisplayMetrics.DENSITY_XXXHIGH
    }
}
