/*
 * Converts dp to pixels using the system display density rather than any activity's own resources.
 */
package com.aa.swipe.util

import android.content.res.Resources

object DimensionUtils {
    fun dpToPixels(dp: Float): Float {
        val metrics = Resources.getSystem().displayMetrics
        return dp * metrics.density
    }

    /**
     * The product is truncated, not rounded: at density 2.625, 3 dp gives 7.875 and returns 7.
     */
    fun dpToPixelsInt(dp: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (dp * metrics.density).toInt()
    }
}
