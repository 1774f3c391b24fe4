/*
 * Text badge showing a viewer's level group and short name on a background drawable tinted with
 * the group's colors; a null level clears and hides it.
 */
package io.wondrous.sns.levels.view.badge.profile

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import formatting.SnsIds
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelGroup
import com.aa.swipe.R
import java.util.Locale

class ViewerLevelBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The background the view was created with, kept so that a level set after a null one (which
     * clears the background) tints it again.
     */
    private val levelBackground = background

    fun setViewerLevel(viewerLevel: Level?) {
        if (viewerLevel != null) {
            // Upper-cases the group name with the device locale before formatting it into the
            // badge string.
            text =  SnsIds
                .from(this, R.string.sns_level_viewer_badge)
                .put("level_group_name", viewerLevel.group.name.toUpperCase(Locale.getDefault()))
                .put("level_name", viewerLevel.shortName)
                .format()
            val mainColor = viewerLevel.group.tintColor
            val secondaryColor = viewerLevel.group.secondaryTintColor
            // mutate stops the tint from reaching other drawables that share this state; the cast
            // throws if the background is not a GradientDrawable.
            val bgDrawable = (background ?: levelBackground).mutate() as GradientDrawable
            when (viewerLevel.group.decoration) {
                LevelGroup.DecorationType.VERTICAL_STRIPES -> {
                    // Two-color gradient running left to right from the secondary tint to the main
                    // one.
                    bgDrawable.colors = intArrayOf(secondaryColor, mainColor)
                    bgDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
                else -> {
                    bgDrawable.setColor(mainColor)
                }
            }
            ViewCompat.setBackground(this, bgDrawable)
            visibility = View.VISIBLE
        } else {
            text = null
            ViewCompat.setBackground(this, null)
            // GONE also removes the badge from layout, not just from view.
            visibility = View.GONE
        }

    }

}
