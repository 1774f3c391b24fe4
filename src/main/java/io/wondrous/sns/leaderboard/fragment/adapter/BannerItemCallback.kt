package io.wondrous.sns.leaderboard.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

/**
 * Banner rows are the same row when their siteUrl matches; contents compare by value.
 */
class BannerItemCallback : DiffUtil.ItemCallback<LeaderboardItem.Banner>() {

    override fun areItemsTheSame(oldItem: LeaderboardItem.Banner, newItem: LeaderboardItem.Banner): Boolean =
        oldItem.siteUrl == newItem.siteUrl

    override fun areContentsTheSame(oldItem: LeaderboardItem.Banner, newItem: LeaderboardItem.Banner): Boolean =
        oldItem == newItem
}
