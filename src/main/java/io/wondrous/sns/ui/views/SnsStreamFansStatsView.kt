/*
 * Fans variant of the stream stats view: it inflates the fans layout and, after the base setup,
 * removes the foreground drawable.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import com.aa.swipe.R

class SnsStreamFansStatsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SnsStreamStatsView(context, attrs, defStyleAttr) {

    override fun inflateLayout(context: Context) {
        inflate(context, R.layout.sns_stats_view_fans, this)
    }

    override fun initViews(context: Context) {
        super.initViews(context)
        // Runs after super so it overrides any foreground the base setup applied.
        foreground = null
    }
}
