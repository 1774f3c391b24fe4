/*
 * A FrameLayout that inflates a top-spot decoration layout into itself and can switch that
 * layout's container to the top-spot frame level and show it.
 */
package io.wondrous.sns

import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.aa.swipe.R

import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible

class LiveTopSpotFrameDecoration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val topSpotContainer: View

    init {
        inflate(R.layout.sns_live_feed_decoration_top_spot, true)
        // The !! makes construction throw if the inflated layout has no view with this id.
        topSpotContainer = findViewById(R.id.sns_top_spot_container)!!
    }

    fun applyTopSpotLevel() {
        (topSpotContainer.background as LevelListDrawable).level = context.resources.getInteger(R.integer.sns_live_decoration_top_spot_frame_level)
        topSpotContainer.setVisible(true)
    }
}
