/*
 * Converts dp to pixels using the display metrics of the context; for example, at density 2.0, 8
 * dp becomes 16f. A null context throws.
 */
package app.media2

import android.content.Context
import android.util.TypedValue

import kotlin.jvm.JvmStatic

object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Float =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context!!.resources.displayMetrics
            )
}
