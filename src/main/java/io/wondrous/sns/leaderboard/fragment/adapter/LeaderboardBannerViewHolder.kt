/*
 * Shows the contest banner row and reports banner taps with the banner's site URL. Binding sets
 * the row background from the contest style and loads the banner image, falling back to a bundled
 * drawable.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.graphics.Color
import android.view.View
import com.aa.swipe.R
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.view.ContestBannerView
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import app.ui.res.ViewUtils

class LeaderboardBannerViewHolder(
    private val view: View,
    private val imageLoader: SnsImageLoader,
    private val callback: LeaderboardActionsCallback
) : RecyclerListViewHolder<LeaderboardItem.Banner>(view) {

    /**
     * Required view; a layout without it throws here.
     */
    private val bannerView: ContestBannerView = view.findViewById(R.id.snsLeaderboardBannerItem)!!

    init {
        // Taps before the first bind see a null item and are ignored.
        ViewUtils.setClickListener(bannerView) { item?.let { callback.onContestBannerClicked(it.siteUrl) } }
    }

    override fun bind(item: LeaderboardItem.Banner, position: Int, items: List<Any>) {
        super.bind(item, position, items)
        // The style's primary colour is used only when the style has at least one winner; with
        // zero winners the row stays transparent.
        if (item.style.winners > 0) {
            view.setBackgroundColor(item.style.primaryColor)
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
        // With a URL the bundled drawable is only a placeholder while loading; without one it is
        // set directly.
        if (item.imageUrl != null) {
            imageLoader.loadImage(
                item.imageUrl,
                bannerView.imageView,
                SnsImageLoader.ImageOptions.builder().placeholderRes(R.drawable.sns_contest_banner).build()
            )
        } else {
            bannerView.imageView.setImageResource(R.drawable.sns_contest_banner)
        }
    }
}
