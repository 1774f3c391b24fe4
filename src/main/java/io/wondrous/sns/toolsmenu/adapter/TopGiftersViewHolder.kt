/*
 * Renders the top-gifters row: a fixed title and trophy icon above three TopFanView slots that
 * show the first three gifters with gold, silver and bronze trophies. The title, icon and click
 * listener do not depend on the item, so they are set once in init. bind only reloads the three
 * photos and trophies. A tap anywhere on the row reports the current item with the TOP_GIFTERS
 * route.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.TopFanView
import io.wondrous.sns.toolsmenu.TopGifters
import io.wondrous.sns.toolsmenu.TrophyIcon
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import app.ui.res.ViewUtils
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder

internal class TopGiftersViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: OnMenuItemClickListener,
    val imageLoader: SnsImageLoader
) : BaseRecyclerViewHolder<ToolsMenuItem, View>(
    inflater.inflate(R.layout.sns_tools_menu_top_gifters_view, parent, false)
) {

    /**
     * Title and icon use the framework's text1 and icon ids, so the layout must define views with
     * exactly those ids or construction fails on the non-null assertion.
     */
    private val title: TextView = itemView.findViewById<TextView>(android.R.id.text1)!!
    private val icon: ImageView = itemView.findViewById<ImageView>(android.R.id.icon)!!

    private val firstTopGifter: TopFanView = itemView.findViewById<TopFanView>(R.id.top_gifter_1)!!
    private val secondTopGifter: TopFanView = itemView.findViewById<TopFanView>(R.id.top_gifter_2)!!
    private val thirdTopGifter: TopFanView = itemView.findViewById<TopFanView>(R.id.top_gifter_3)!!

    init {
        title.text = itemView.resources.getText(R.string.top_gifters)
        icon.setImageResource(R.drawable.sns_ic_trophy_32dp)
        // The item is read when the tap happens rather than captured, so a recycled holder reports
        // whatever it was last bound to; before the first bind a tap sends nothing.
        ViewUtils.setOnClickListener(itemView) {
            item?.let {
                clickListener.onItemClicked(it, NavigationRoute.TOP_GIFTERS, adapterPosition)
            }
        }
    }

    override fun bind(item: ToolsMenuItem, adapterPosition: Int) {
        super.bind(item, adapterPosition)
        // The cast is valid because the adapter creates this holder only for TopGifters items.
        val topGifters = item as TopGifters
        firstTopGifter.loadTopGifterPhoto(imageLoader, topGifters.first)
        // Trophies are set on every bind, so slot order always maps first to gold, second to
        // silver and third to bronze.
        firstTopGifter.setTopGifterTrophy(TrophyIcon.Gold)
        secondTopGifter.loadTopGifterPhoto(imageLoader, topGifters.second)
        secondTopGifter.setTopGifterTrophy(TrophyIcon.Silver)
        thirdTopGifter.loadTopGifterPhoto(imageLoader, topGifters.third)
        thirdTopGifter.setTopGifterTrophy(TrophyIcon.Bronze)
    }
}
