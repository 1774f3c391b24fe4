/*
 * Feeds leaderboard rows into a RecyclerView and diffs submitted lists asynchronously through
 * LeaderboardItemCallback. Each row's view type is its layout resource id, so onCreateViewHolder
 * can inflate that id directly and then pick the holder class for it. The live-indicator and
 * location flags are stored here and handed to item holders only when those holders are
 * constructed. Follow changes bypass the differ: the matching item is mutated in place and its
 * single row is notified.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.androidx.recyclerview.AsyncDifferAdapterDelegate
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.util.extensions.inflate

class LeaderboardAdapter constructor(
    private val leaderboardType: LeaderboardType,
    private val imageLoader: SnsImageLoader,
    private val callback: LeaderboardActionsCallback
) : RecyclerListAdapter<LeaderboardItem, RecyclerListViewHolder<LeaderboardItem>>(
    AsyncDifferAdapterDelegate.createFactory(LeaderboardItemCallback())
) {

    /**
     * Captured by item holders at construction; setters below trigger a full rebind when a value
     * actually changes.
     */
    private var liveIndicatorEnabled = false
    private var locationEnabled = true

    /**
     * Index of the first ranked entry, skipping any banner or empty-state rows in front of it; -1
     * if the list has none.
     */
    private fun findFirstItemPosition() = getItems().indexOfFirst { it is LeaderboardItem.Item }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerListViewHolder<LeaderboardItem> {
        // viewType is always a layout id from getItemViewType, so it can be inflated as is.
        val view = parent.inflate(viewType, false)
        return when (viewType) {
            R.layout.sns_leaderboard_empty_generic -> {
                // The empty state is forced to wrap its content height, whatever height its layout
                // declares.
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                view.layoutParams = layoutParams
                LeaderboardEmptyStateViewHolder(view)
            }
            R.layout.sns_leaderboard_banner_item -> LeaderboardBannerViewHolder(view, imageLoader, callback)
            R.layout.sns_leaderboard_default_item -> LeaderboardGlobalViewHolder(
                view,
                imageLoader,
                callback,
                leaderboardType,
                locationEnabled,
                liveIndicatorEnabled
            )
            R.layout.sns_leaderboard_contest_winner_item -> LeaderboardWinnerViewHolder(
                view,
                imageLoader,
                callback,
                locationEnabled,
                liveIndicatorEnabled
            )
            else -> error("Unknown view type: $viewType")
        } as RecyclerListViewHolder<LeaderboardItem>
    }

    /**
     * Ranked items map to the default or winner layout, a banner to the banner layout and an empty
     * state to the empty layout; any other type throws.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is LeaderboardItem.Item -> when (item) {
            is LeaderboardItem.Global -> R.layout.sns_leaderboard_default_item
            is LeaderboardItem.Contest -> {
                // The first entries of a contest, up to the style's winner count, use the winner layout
                val firstItemPosition = findFirstItemPosition()
                // With a banner at 0, the first entry at 1 and three winners, positions 1, 2 and 3
                // give 0, 1 and 2, which are below 3, so they get the winner layout; position 4
                // gets the default layout.
                when {
                    position - firstItemPosition < item.style.winners -> R.layout.sns_leaderboard_contest_winner_item
                    else -> R.layout.sns_leaderboard_default_item
                }
            }
            else -> error("Unknown item: $item")
        }
        is LeaderboardItem.Banner -> R.layout.sns_leaderboard_banner_item
        is LeaderboardItem.EmptyState -> R.layout.sns_leaderboard_empty_generic
        else -> error("Unknown item: $item")
    }

    /**
     * After delegating, a null list also gets an explicit full refresh.
     */
    override fun submitList(list: List<LeaderboardItem>?) {
        super.submitList(list)
        if (list == null) {
            notifyDataSetChanged()
        }
    }

    fun setLiveIndicatorEnabled(enabled: Boolean) {
        if (liveIndicatorEnabled != enabled) {
            liveIndicatorEnabled = enabled
            notifyDataSetChanged()
        }
    }

    fun setLocationEnabled(enabled: Boolean) {
        if (locationEnabled != enabled) {
            locationEnabled = enabled
            notifyDataSetChanged()
        }
    }

    /**
     * Only the first entry with this user id is updated; if none matches, nothing happens. Because
     * the item is mutated in place rather than replaced, the change is notified for its one
     * position directly.
     */
    fun updateFollowState(tmgUserId: String, follow: Boolean) {
        val itemWithPosition =
            getItems().mapIndexed { index, item -> index to item }.firstOrNull { (position, item) -> item is LeaderboardItem.Item && item.tmgUserId == tmgUserId }
        itemWithPosition?.let { (position, item) ->
            (item as? LeaderboardItem.Item)?.isFollowed = follow
            notifyItemRangeChanged(position, 1)
        }
    }
}
