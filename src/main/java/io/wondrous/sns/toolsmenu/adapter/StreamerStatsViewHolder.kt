/*
 * Shows a streamer's diamond and fan counts in two stat views in a tools-menu row, and turns a tap
 * on either view into a click routed to DIAMONDS or FANS. Views are looked up and listeners
 * attached once at construction, and bind only refreshes the two labels, so the holder can be
 * rebound as it is recycled.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.StreamerStats
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.ui.views.SnsStreamStatsHorizontalView
import app.ui.res.ViewUtils
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder

internal class StreamerStatsViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener
) : BaseRecyclerViewHolder<ToolsMenuItem, View>(
    inflater.inflate(R.layout.sns_tools_menu_streamer_stats_view, parent, false)
) {
    /**
     * The non-null assertions make construction fail at once if the inflated layout lacks either
     * id.
     */
    private val fansStats = itemView.findViewById<SnsStreamStatsHorizontalView>(R.id.fans_stats)!!
    private val diamondsStats = itemView.findViewById<SnsStreamStatsHorizontalView>(R.id.diamonds_stats)!!

    /**
     * Set once per holder and read item at click time, so a recycled holder reports its
     * current item; before any bind the tap does nothing.
     */
    init {
        ViewUtils.setOnClickListener(fansStats) {
            item?.let {
                clickListener.onItemClicked(it, NavigationRoute.FANS, adapterPosition)
            }
        }
        ViewUtils.setOnClickListener(diamondsStats) {
            item?.let {
                clickListener.onItemClicked(it, NavigationRoute.DIAMONDS, adapterPosition)
            }
        }
    }

    override fun bind(item: ToolsMenuItem, adapterPosition: Int) {
        super.bind(item, adapterPosition)
        // The cast holds only because the adapter creates this holder just for StreamerStats
        // items; any other item type would throw ClassCastException here.
        val streamerStats = item as StreamerStats
        // Each count is narrowed to Int before being passed with its plurals resource to the stat
        // view.
        diamondsStats.setQuantityLabel(streamerStats.diamondsCount.toInt(), R.plurals.sns_streamer_profile_diamonds)
        fansStats.setQuantityLabel(streamerStats.fansCount.toInt(), R.plurals.sns_live_tools_menu_fans_label)
    }

}
