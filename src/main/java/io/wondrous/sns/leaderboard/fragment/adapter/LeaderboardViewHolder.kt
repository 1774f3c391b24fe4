/*
 * Base holder for ranked leaderboard rows, binding name, avatar, earnings, badges, follow state,
 * live flag and rank into SnsLeaderboardAdapterItemView. Row taps and follow taps are forwarded to
 * the callback using the currently bound item. The follow callback receives the toggled value; the
 * holder does not change its own follow state. Rank is computed from the position relative to the
 * first ranked entry in the supplied items list. Positions 0–2 show medals, and later ones show a
 * numeric rank counted from 1.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.view.View
import com.aa.swipe.R
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.views.SnsLeaderboardAdapterItemView
import io.wondrous.sns.util.extensions.setVisible
import app.ui.res.ViewUtils

/**
 * detailsEnabled and liveIndicatorEnabled are fixed for the holder's lifetime; new values only
 * take effect in newly created holders.
 */
abstract class LeaderboardViewHolder<T : LeaderboardItem.Item>(
    view: View,
    private val imageLoader: SnsImageLoader,
    protected val callback: LeaderboardActionsCallback,
    private val detailsEnabled: Boolean,
    private val liveIndicatorEnabled: Boolean
) : RecyclerListViewHolder<T>(view) {

    /**
     * Both views are required; a layout lacking either id throws at construction.
     */
    protected val adapterItemView: SnsLeaderboardAdapterItemView =
        itemView.findViewById(R.id.snsLeaderboardAdapterItem)!!

    private val itemDividerView: View =
        itemView.findViewById(R.id.snsLeaderboardItemDivider)!!

    protected val itemDivider: View
        get() = itemDividerView

    init {
        ViewUtils.setClickListener(itemView) { item?.let { callback.onUserClicked(it) } }
        // Passes the opposite of the bound follow state; the row updates only when the adapter is
        // told the new state.
        adapterItemView.setFollowClickListener {
            item?.let {
                callback.onFollowChanged(
                    it,
                    !it.isFollowed
                )
            }
        }
    }

    override fun bind(item: T, position: Int, items: List<Any>) {
        super.bind(item, position, items)
        // The follow control is disabled on the viewer's own entry.
        adapterItemView.setFollowEnabled(!item.isUserMe)
        adapterItemView.setUserName(item.fullName)

        // When details are disabled the details text is not rewritten, only hidden, so stale text
        // from a previous bind may remain in the view.
        if (detailsEnabled) {
            adapterItemView.setUserDetails(item.displayName)
        }
        adapterItemView.setUserDetailsVisible(detailsEnabled)
        adapterItemView.loadUserImage(imageLoader, item.profilePicSquare)

        adapterItemView.setUserEarnings(item.earnings)
        adapterItemView.setFollowed(item.isFollowed)

        adapterItemView.setBadges(item.isTopStreamer, item.isTopGifter)
        // The badge tier style is applied only for top gifters.
        if (item.isTopGifter) {
            adapterItemView.setTopGifterBadgeStyle(item.badgeTier)
        }

        // For items [Banner, A, B, C, D] and position 4, the first ranked index is 1, so placement
        // is 3; no medal is shown and setPosition receives 4.
        val placement = position - indexOfFirstItem(items)
        adapterItemView.setIsLive(liveIndicatorEnabled && item.isLive)
        // Placements 0, 1 and 2 get gold, silver and bronze respectively.
        when (placement) {
            0 -> adapterItemView.showGold()
            1 -> adapterItemView.showSilver()
            2 -> adapterItemView.showBronze()
        }
        if (placement > 2) {
            adapterItemView.setPosition(placement + 1)
        }

        itemDivider.setVisible(position != items.size)
    }

    /**
     * Returns -1 when items contains no ranked entry.
     */
    private fun indexOfFirstItem(items: List<Any>) = items.indexOfFirst { it is LeaderboardItem.Item }
}
