/*
 * Shows the viewer's level progress: a badge image and short name for the current level, the level
 * group's name as the title, a one-segment progress bar tinted by the group, and a subtitle giving
 * the points left to the next level. bind reads all of this from the item's userLevel. It first
 * tints and fills the bar, then fills the current-level views, then computes the remaining points.
 * A tap on the row reports the current item with the VIEWER_LEVEL route.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.levels.util.setLevelProgress
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.ViewerLevel
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.util.extensions.getColor
import app.ui.res.ViewUtils
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder
import java.text.NumberFormat
import java.util.Locale

internal class ViewerLevelViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener,
    private val imageLoader: SnsImageLoader
) : BaseRecyclerViewHolder<ToolsMenuItem, View>(
    inflater.inflate(R.layout.sns_tools_menu_viewer_level_view, parent, false)
) {

    private val levelBadge: ImageView = itemView.findViewById<ImageView>(R.id.sns_live_tools_level_badge)!!
    private val levelBadgeLabel: TextView = itemView.findViewById<TextView>(R.id.sns_live_tools_level_badge_label)!!
    private val progressTitle: TextView = itemView.findViewById<TextView>(R.id.sns_progress_title)!!
    private val progressSubtitle: TextView = itemView.findViewById<TextView>(R.id.sns_progress_subtitle)!!
    private val progressBar: SnsSegmentedProgressView = itemView.findViewById<SnsSegmentedProgressView>(R.id.sns_progress_bar)!!
    /**
     * Captures the default locale when the holder is built, so digits are grouped in that locale's
     * style; for example, 12500 prints as 12,500 in an English locale.
     */
    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    init {
        ViewUtils.setOnClickListener(itemView) {
            item?.let {
                clickListener.onItemClicked(it, NavigationRoute.VIEWER_LEVEL, adapterPosition)
            }
        }
    }

    override fun bind(item: ToolsMenuItem, adapterPosition: Int) {
        super.bind(item, adapterPosition)
        val userLevel = (item as ViewerLevel).userLevel
        userLevel.run {
            val colorGroupIdInt = currentLevel.group.tintColor
            // The segment pairs the group tint with a darker shade that blends 38% toward black;
            // each channel becomes 0.62 of its value, so a red channel of 200 becomes 124.
            progressBar.segments = listOf(
                SnsSegmentedProgressView.Segment(
                    colorGroupIdInt,
                    ColorUtils.blendARGB(colorGroupIdInt, getColor(R.color.black), 0.38f)
                )
            )
            progressBar.setLevelProgress(this)
            currentLevel.run {
                progressTitle.text = group.name
                levelBadgeLabel.text = shortName
                levelBadgeLabel.visibility = View.VISIBLE

                // imageLoaderOptions is built on the first bind and reused afterwards, giving a
                // circular badge with the newbie drawable as its placeholder.
                imageLoader.loadImage(mediumImageUrl, levelBadge, imageLoaderOptions)
            }

            // For example, a nextLevel.pointsRequired of 5000 and a totalPoints of 3800 give 1200,
            // so the subtitle names the next level and shows 1,200 points to go.
            val pointsToNextLevel = nextLevel.pointsRequired - totalPoints
            progressSubtitle.text = itemView.resources.getString(
                R.string.sns_tools_menu_levels_progress,
                numberFormat.format(pointsToNextLevel),
                nextLevel.name
            )
            // The text is still set when the result is zero or negative, but then the subtitle is
            // hidden, so no count of zero or below is shown.
            if (pointsToNextLevel > 0) {
                progressSubtitle.visibility = View.VISIBLE
            } else {
                progressSubtitle.visibility = View.GONE
            }
        }
    }

    /**
     * Declared after bind but first read inside bind, which runs only after construction, so this
     * placement does not matter.
     */
    private val imageLoaderOptions by lazy {
        SnsImageLoader.ImageOptions.builder()
            .circular()
            .placeholderRes(R.drawable.sns_viewer_level_newbie)
            .build()
    }

    companion object

}
