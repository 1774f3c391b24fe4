/*
 * Converts dp to pixels using the system display density, not any Context's resources.
 */
package com.elvodex.util

import android.content.res.Resources

object DensityUtils {
    fun dpToPx(dp: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return dp * density
    }

    fun dpToPxInt(dp: Int): Int {
        // The result is truncated: 3 dp at density 2.625 is 7.875, which becomes 7.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
