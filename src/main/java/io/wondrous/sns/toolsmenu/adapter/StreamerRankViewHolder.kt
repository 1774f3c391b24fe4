/*
 * Shows the streamer's level in a tools-menu row: level name, badge image, segmented progress bar
 * and a line giving the points left until the next level. Init sets up the click handler and the
 * bar's single gradient segment once, and bind fills in the values for each item. A tap reports
 * the bound item with the STREAMER_RANK route. bind expects a StreamerRank and fails on any other
 * item.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.levels.util.setLevelProgress
import io.wondrous.sns.toolsmenu.StreamerRank
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.theme.resolveAttribute
import java.text.NumberFormat
import java.util.Locale
import com.aa.swipe.R
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder
import app.ui.res.ViewUtils

class StreamerRankViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener,
    private val imageLoader: SnsImageLoader,
) : BaseRecyclerViewHolder<ToolsMenuItem, View>(
    inflater.inflate(R.layout.sns_tools_menu_streamer_rank_view, parent, false)
) {

    /**
     * Built lazily on first use, then reused for every badge this holder loads.
     */
    private val imageLoaderOptions by lazy {
        SnsImageLoader.ImageOptions.builder()
            .centered()
            .placeholderRes(R.drawable.sns_levels_badge_placeholder_inset)
            .build()
    }

    private val levelBadgeView: ImageView = itemView.findViewById<ImageView>(R.id.sns_live_tools_level_badge)!!
    private val titleView: TextView = itemView.findViewById<TextView>(R.id.sns_progress_title)!!
    private val subtitleView: TextView = itemView.findViewById<TextView>(R.id.sns_progress_subtitle)!!
    private val progressBar: SnsSegmentedProgressView = itemView.findViewById<SnsSegmentedProgressView>(R.id.sns_progress_bar)!!
    /**
     * Formats remaining points with the default locale's digit grouping, taken once when the
     * holder is created.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

    override fun bind(data: ToolsMenuItem, position: Int) {
        super.bind(data, position)
        with(data as StreamerRank) {
            progressBar.setLevelProgress(userLevel)
            titleView.text = userLevel.currentLevel.name
            imageLoader.loadImage(userLevel.currentLevel.imageUrl, levelBadgeView, imageLoaderOptions)

            // For example, a next level needing 5000 points with 4200 earned gives 800. At or past
            // the threshold the result is zero or negative.
            val levelPointsRemaining = userLevel.nextLevel.pointsRequired - userLevel.totalPoints
            subtitleView.text = itemView.resources.getString(
                R.string.sns_tools_menu_streamer_levels_progress,
                numberFormat.format(levelPointsRemaining),
                userLevel.nextLevel.name
            )
            // In that case the string is still formatted but hidden, so no zero or negative count
            // appears.
            subtitleView.visibility = if (levelPointsRemaining <= 0) View.GONE else View.VISIBLE
        }
    }

    init {
        ViewUtils.setClickListener(itemView) {
            clickListener.onItemClicked(item ?: return@setClickListener, NavigationRoute.STREAMER_RANK, adapterPosition)
        }
        with(itemView.context) {
            val segmentStartColorRes = resolveAttribute(R.attr.snsStreamerProgressColorStart)
            val segmentEndColorRes = resolveAttribute(R.attr.snsStreamerProgressColorEnd)
            // Colors come from theme attributes of the holder's context, resolved to resource IDs
            // and then to color values. This does not depend on the item, so it runs once here
            // rather than on every bind.
            progressBar.setSegments(listOf(
                SnsSegmentedProgressView.Segment(
                    ContextCompat.getColor(this, segmentStartColorRes),
                    ContextCompat.getColor(this, segmentEndColorRes),
                    0
                )
            ))
        }
    }
}
