/*
 * Decides for the list differ whether two leaderboard rows are the same entry and whether their
 * contents match. Each check first requires both items to be of the same subtype, banner, global
 * or contest. It then delegates to a per-subtype callback held in a field. Any other pairing,
 * including two empty-state items, is reported as different, so such rows are always treated as
 * removed and re-added.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class LeaderboardItemCallback : DiffUtil.ItemCallback<LeaderboardItem>() {

    /**
     * Callbacks are created once per instance and reused for every comparison.
     */
    private val bannerItemCallback = BannerItemCallback()
    private val contestItemCallback = ContestItemCallback()
    private val globalItemCallback = GlobalItemCallback()

    override fun areItemsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean {
        // A Global and a Contest entry for the same user fall through to false, because their
        // subtypes differ.
        return when {
            oldItem is LeaderboardItem.Banner && newItem is LeaderboardItem.Banner -> {
                bannerItemCallback.areItemsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Global && newItem is LeaderboardItem.Global -> {
                globalItemCallback.areItemsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Contest && newItem is LeaderboardItem.Contest -> {
                contestItemCallback.areItemsTheSame(oldItem, newItem)
            }
            else -> false
        }
    }

    /**
     * Uses the same subtype pairing as areItemsTheSame, so an unmatched pair is never reported as
     * having equal contents.
     */
    override fun areContentsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean {
        return when {
            oldItem is LeaderboardItem.Banner && newItem is LeaderboardItem.Banner -> {
                bannerItemCallback.areContentsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Global && newItem is LeaderboardItem.Global -> {
                globalItemCallback.areContentsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Contest && newItem is LeaderboardItem.Contest -> {
                contestItemCallback.areContentsTheSame(oldItem, newItem)
            }
            else -> false
        }
    }
}
