/*
 * Maps each kind of tools-menu item to its own row holder in a RecyclerView. getItemViewType sorts
 * an item by its runtime type into one of seven integer codes, and onCreateViewHolder turns that
 * code back into the matching holder, whose bind then casts the item to that type, so the two
 * mappings must stay paired. Every holder gets the one click listener, and the holders that show
 * pictures share the one image loader. All rows inflate through a single inflater built from a
 * themed context.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.toolsmenu.GenericItem
import io.wondrous.sns.toolsmenu.MyUserId
import io.wondrous.sns.toolsmenu.StreamerRank
import io.wondrous.sns.toolsmenu.StreamerStats
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.TopGifters
import io.wondrous.sns.toolsmenu.ViewerLevel
import io.wondrous.sns.toolsmenu.VipInfo
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder
import io.wondrous.sns.ui.adapters.BaseRecyclerAdapter

internal class ToolsMenuAdapter(
    menuItems: List<ToolsMenuItem>,
    val clickListener: OnMenuItemClickListener,
    val imageLoader: SnsImageLoader,
    context: Context
) : BaseRecyclerAdapter<ToolsMenuItem, View, BaseRecyclerViewHolder<ToolsMenuItem, View>>(menuItems) {

    /**
     * Built from the sheet-menu style attribute and Sns_MenuStyle; the inflater below uses the
     * context this theme wraps, so every row inflated here gets that styling rather than the
     * caller's plain theme.
     */
    private val theme = SnsFeatureTheme(R.attr.snsSheetMenuStyle, R.style.Sns_MenuStyle, false)
    private val inflater = LayoutInflater.from(theme.wrap(context))

    /**
     * viewType comes from getItemViewType below; for example, a StreamerStats item yields 2, which
     * builds a StreamerStatsViewHolder whose bind then casts the item back to StreamerStats.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ToolsMenuItem, View> {
        return when (viewType) {
            VIEW_TYPE_GENERIC_ITEM -> GenericItemViewHolder(inflater, parent, clickListener)
            VIEW_TYPE_TOP_GIFTERS -> TopGiftersViewHolder(inflater, parent, clickListener, imageLoader)
            VIEW_TYPE_STREAMER_STATS -> StreamerStatsViewHolder(inflater, parent, clickListener)
            VIEW_TYPE_STREAMER_RANK -> StreamerRankViewHolder(inflater, parent, clickListener, imageLoader)
            VIEW_TYPE_VIEWER_LEVEL -> ViewerLevelViewHolder(inflater, parent, clickListener, imageLoader)
            VIEW_TYPE_VIP_INFO -> VipStatusViewHolder(inflater, parent, clickListener)
            VIEW_TYPE_MY_USER_ID -> MyUserIdViewHolder(inflater, parent, clickListener)
            else -> BaseRecyclerViewHolder(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only because these seven checks cover every
        // subtype of the sealed ToolsMenuItem; a new subtype breaks the build here until it gets a
        // code and a holder.
        return when (getItem(position)) {
            is GenericItem -> VIEW_TYPE_GENERIC_ITEM
            is TopGifters -> VIEW_TYPE_TOP_GIFTERS
            is StreamerStats -> VIEW_TYPE_STREAMER_STATS
            is StreamerRank -> VIEW_TYPE_STREAMER_RANK
            is ViewerLevel -> VIEW_TYPE_VIEWER_LEVEL
            is VipInfo -> VIEW_TYPE_VIP_INFO
            is MyUserId -> VIEW_TYPE_MY_USER_ID
        }
    }

    /**
     * The codes are compared only within this adapter, so they only need to be distinct from each
     * other.
     */
    private companion object {
        private const val VIEW_TYPE_GENERIC_ITEM = 0
        private const val VIEW_TYPE_TOP_GIFTERS = 1
        private const val VIEW_TYPE_STREAMER_STATS = 2
        private const val VIEW_TYPE_STREAMER_RANK = 3
        private const val VIEW_TYPE_VIEWER_LEVEL = 4
        private const val VIEW_TYPE_VIP_INFO = 5
        private const val VIEW_TYPE_MY_USER_ID = 6
    }
}
