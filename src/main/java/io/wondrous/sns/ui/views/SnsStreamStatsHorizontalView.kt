/*
 * Horizontal variant of the stream stats view that only swaps in the horizontal layout for
 * inflation.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import com.aa.swipe.R

class SnsStreamStatsHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SnsStreamStatsView(context, attrs) {

    override fun inflateLayout(context: Context) {
        inflate(context, R.layout.sns_stats_view_horizontal, this)
    }

}
