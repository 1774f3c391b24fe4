/*
 * Inflates a level-progress layout into itself, binds a badge image, a level-name label and a
 * segmented progress bar, and gives the bar one segment colored from two theme attributes. Callers
 * then push the level name as text and a UserLevel, which is handed to the setLevelProgress
 * extension to draw the bar.
 */
package io.wondrous.sns.livetools

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aa.swipe.R

import androidx.core.content.ContextCompat

import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.levels.util.setLevelProgress
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.extensions.inflate

class LiveToolsLevelProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.snsStreamerToolsLevelProgressLayoutStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val levelBadgeImage: ImageView

    private val levelName: TextView

    private val progressBar: SnsSegmentedProgressView

    init {
        // attachToRoot = true makes the layout's children direct children of this view, which the
        // findViewById calls below depend on.
        inflate(R.layout.sns_live_tools_level_progress_view, attachToRoot = true)

        // The !! makes construction fail at once if the layout lacks one of these ids.
        levelBadgeImage = findViewById<ImageView>(R.id.sns_live_tools_level_badge)!!
        levelName = findViewById<TextView>(R.id.sns_live_tools_level_name)!!
        progressBar = findViewById<SnsSegmentedProgressView>(R.id.sns_live_tools_level_progress_bar)!!

        // Each theme attribute is resolved to the color resource id it references, and
        // ContextCompat.getColor turns that id into a color int below.
        val startColor = ThemeUtils.resolveAttribute(context, R.attr.snsStreamerProgressColorStart).resourceId
        val endColor = ThemeUtils.resolveAttribute(context, R.attr.snsStreamerProgressColorEnd).resourceId

        // One segment runs from the start color to the end color.
        progressBar.setSegments(
            listOf(
                SnsSegmentedProgressView.Segment(
                    ContextCompat.getColor(context, startColor),
                    ContextCompat.getColor(context, endColor),
                0
                )
            )
        )
    }

    fun setCurrentLevelName(name: String) {
        levelName.text = name
    }

    /**
     * Computing how far the bar is filled is left entirely to the setLevelProgress extension.
     */
    fun setProgress(level: UserLevel) {
        progressBar.setLevelProgress(level)
    }
}
