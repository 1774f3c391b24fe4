/*
 * Shows the tools-menu row for VIP status: a tier badge, a segmented progress bar, a title and a
 * subtitle with the time left. The constructor inflates the layout, looks up the child views and
 * builds the time formatter once, and registers one click handler. Each bind then fills those
 * views from the bound item, which must be a VipInfo. A click reports the currently bound item
 * with the VIP route, so nothing is sent until bind has run at least once.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.aa.swipe.R

import io.wondrous.sns.applyToImageView
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.VipInfo
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.util.extensions.getColor
import io.wondrous.sns.vipprogress.VipProgressRemainingTimeFormatter

import java.util.concurrent.TimeUnit

import app.ui.res.ViewUtils

import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder

class VipStatusViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val clickListener: OnMenuItemClickListener) :
    BaseRecyclerViewHolder<ToolsMenuItem, View>(inflater.inflate(R.layout.sns_tools_menu_vip_view, parent, false)) {

    /**
     * The non-null assertions throw as soon as the holder is built if the inflated layout lacks
     * any of these ids.
     */
    private val badgeView: ImageView = itemView.findViewById<ImageView>(R.id.sns_live_tools_vip_badge)!!
    private val progressTitle: TextView = itemView.findViewById<TextView>(R.id.sns_progress_title)!!
    private val progressSubtitle: TextView = itemView.findViewById<TextView>(R.id.sns_progress_subtitle)!!
    private val progressBar: SnsSegmentedProgressView = itemView.findViewById<SnsSegmentedProgressView>(R.id.sns_progress_bar)!!
    /**
     * Built once per holder and reused on every bind.
     */
    private val remainingTimeFormatter = VipProgressRemainingTimeFormatter(itemView.context)

    init {
        // Registered once, but it reads the bound item at click time, so a recycled holder reports
        // whatever it shows now.
        ViewUtils.setOnClickListener(itemView) {
            // item is null until the first bind, so a click before that is ignored.
            item?.let { item ->
                clickListener.onItemClicked(item, NavigationRoute.VIP, adapterPosition)
            }
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        // The cast throws if the adapter routes any other ToolsMenuItem type to this holder.
        val vipInfo = (item as VipInfo)
        // Segments are rebuilt on every bind because a recycled holder may show a different tier.
        progressBar.setSegments(createSegments(vipInfo.badgeTier))
        progressBar.setProgress(vipInfo.progress)


        // Update UI with View state
        progressTitle.text = itemView.resources.getString(R.string.sns_vip_settings_progress)
        vipInfo.badgeTier.applyToImageView(badgeView)
        // toDays truncates, so 36 hours (129,600,000 ms) gives 1 day and 23 hours gives 0, which
        // sends the value to the formatter instead.
        val daysLeft = TimeUnit.MILLISECONDS.toDays(vipInfo.expirationMillis).toInt()
        progressSubtitle.text =
                if (daysLeft < 1) {
                    remainingTimeFormatter.formatRemainingTime(vipInfo.expirationMillis)
                } else {
                    itemView.resources.getString(R.string.sns_vip_settings_progress_days_left, daysLeft)
                }

    }

    /**
     * TIER_NONE yields one segment in tier-1 colours. Every other value, including null, yields
     * three segments for tiers 1 to 3.
     */
    private fun createSegments(tier: SnsBadgeTier?): List<SnsSegmentedProgressView.Segment> {
        return when (tier) {
            SnsBadgeTier.TIER_NONE -> {
                listOf(SnsSegmentedProgressView.Segment(
                       getColor(R.color.sns_vip_progress_start_tier_1),
                        getColor(R.color.sns_vip_progress_end_tier_1)
                ))
            }
            else -> {
                listOf(
                    SnsSegmentedProgressView.Segment(
                        getColor(R.color.sns_vip_progress_start_tier_1),
                        getColor(R.color.sns_vip_progress_end_tier_1)
                    ),
                    SnsSegmentedProgressView.Segment(
                        getColor(R.color.sns_vip_progress_start_tier_2),
                        getColor(R.color.sns_vip_progress_end_tier_2)
                    ),
                    SnsSegmentedProgressView.Segment(
                        getColor(R.color.sns_vip_progress_start_tier_3),
                        getColor(R.color.sns_vip_progress_end_tier_3)
                    )
                )
            }
        }
    }
}
