/*
 * Shows a compact strip with the viewer's current level name, a level progress bar and how many
 * points remain to the next level. bindUserLevel derives colors from the current level's group,
 * builds a layered stripe and gradient background, fills the texts and the progress bar, then
 * makes the view visible. Clicks anywhere on the view are forwarded to onViewClickListener. The
 * points wording can be switched between the XP and SP string formats, which takes effect at the
 * next bind.
 */
package io.wondrous.sns.levels.progress.viewer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.R
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter
import io.wondrous.sns.levels.util.setLevelProgress
import io.wondrous.sns.util.extensions.inflateInto
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.views.SnsStripeDrawable
import com.squareup.phrase.Phrase
import app.ui.res.ViewUtils

class LevelViewerProgressGiftsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewerLevelBadge: TextView
    private val toNextLevelBadge: TextView
    private val levelProgressBar: ProgressBar
    /**
     * Mutable because updatePointsFormatter replaces it; the badge text only changes on the next
     * bindUserLevel.
     */
    private var pointsFormatter: LevelProgressPointsFormatter

    /**
     * Read at click time, so it can be set or cleared at any point after construction.
     */
    var onViewClickListener: OnClickListener? = null

    init {
        inflateInto(R.layout.sns_level_viewer_gift_progress)

        viewerLevelBadge = findViewById(R.id.sns_gift_viewer_level_badge)!!
        toNextLevelBadge = findViewById(R.id.sns_gift_viewer_to_next_level_badge)!!
        levelProgressBar = findViewById(R.id.sns_live_tools_level_progress_bar)!!

        pointsFormatter = LevelProgressPointsFormatter(context, R.string.sns_levels_xp_format)

        ViewUtils.setClickListener(this@LevelViewerProgressGiftsView) {
            onViewClickListener?.onClick(this@LevelViewerProgressGiftsView)
        }
    }

    fun applyBackground(@ColorInt stripeColor: Int, userLevelGradientColors: IntArray?) {
        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, userLevelGradientColors)
        // Alpha uses a 0–255 scale: 192 is about 75% opacity, and the stripes at 128 are about
        // 50%.
        gradientDrawable.alpha = 192

        val stripeDrawable = SnsStripeDrawable(10)
        stripeDrawable.setStripeColor(stripeColor)
        stripeDrawable.alpha = 128

        // LayerDrawable draws in array order, so the stripes sit beneath the translucent gradient.
        val countersBackground: Drawable =
            LayerDrawable(arrayOf<Drawable>(stripeDrawable, gradientDrawable))

        background = countersBackground
    }

    fun bindUserLevel(userLevel: UserLevel) {
        val viewerLevel = userLevel.currentLevel

        @ColorInt val color = viewerLevel.group.tintColor

        // The gradient runs left to right from the fixed dark color into the group's tint.
        val userLevelGradientColors = intArrayOf(
            androidx.core.content.ContextCompat.getColor(context, R.color.sns_gift_xp_black),
            color
        )

        // Only groups with vertical-stripe decoration show stripes; all others get a transparent
        // stripe layer.
        val stripeColor =
            if (viewerLevel.group.decoration == LevelGroup.DecorationType.VERTICAL_STRIPES) {
                color
            } else {
                Color.TRANSPARENT
            }

        applyBackground(stripeColor, userLevelGradientColors)
        bindLevelName(viewerLevel)

        // The false argument is passed through to the shared progress helper unchanged.
        levelProgressBar.setLevelProgress(userLevel, false)

        bindXpBadge(userLevel)

        setVisibility(View.VISIBLE)
    }

    private fun bindLevelName(viewerLevel: Level) {
        viewerLevelBadge.text = viewerLevel.name
    }

    private fun bindXpBadge(viewerLevel: UserLevel) {
        // Example: if the next level needs 500 points and 350 are earned, the badge shows 150; at
        // 0 or below the badge is hidden, but its text is still set.
        val points = viewerLevel.nextLevel.pointsRequired - viewerLevel.totalPoints
        toNextLevelBadge.setVisible(points > 0)

        toNextLevelBadge.text = Phrase.from(this, R.string.sns_level_viewer_xp_badge)
            .put("xp_points", pointsFormatter.formatPoints(points))
            .put("level_name", viewerLevel.nextLevel.name)
            .format()
    }

    /**
     * Has no effect on text already shown; call it before bindUserLevel for the new format to
     * appear.
     */
    fun updatePointsFormatter(useSpFormat: Boolean) {
        @StringRes val stringRes =
            if (useSpFormat) R.string.sns_levels_sp_format else R.string.sns_levels_xp_format
        pointsFormatter = LevelProgressPointsFormatter(context, stringRes)
    }

    companion object
}
