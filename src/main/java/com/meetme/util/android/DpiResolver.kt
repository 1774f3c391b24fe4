package com.meetme.util.android

/**
 * Resolves the known density to use for the target dpi.
 *
 * @property targetDpi The original target dpi
 * @property densities An array of the known densities
 *
 * @constructor Creates a dpi resolver with the target dpi
 */
public data class DpiResolver(
    public val targetDpi: Int,
    public val densities: IntArray = intArrayOf(
        android.util.DisplayMetrics.DENSITY_DEFAULT,
        android.util.DisplayMetrics.DENSITY_HIGH,
        android.util.DisplayMetrics.DENSITY_XHIGH,
        android.util.DisplayMetrics.DENSITY_XXHIGH,
        android.util.DisplayMetrics.DENSITY_XXXHIGH
    )
) {

    /**
     * Gets the dpi that should be used to resolve correctly sized resources.
     *
     * @return The density
     */
    public val dpi: Int by lazy {
        // Picks the first density at or above the target, so 300 with the defaults gives 320.
        // Anything higher gets the last one. Densities must be ascending and non-empty.
        densities.find { targetDpi <= it } ?: densities.last()
    }
}
