package io.wondrous.sns.leaderboard.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

/**
 * Global rows are the same row when their tmgUserId matches; contents compare by value.
 */
class GlobalItemCallback : DiffUtil.ItemCallback<LeaderboardItem.Global>() {

    override fun areItemsTheSame(oldItem: LeaderboardItem.Global, newItem: LeaderboardItem.Global): Boolean =
        oldItem.tmgUserId == newItem.tmgUserId

    override fun areContentsTheSame(oldItem: LeaderboardItem.Global, newItem: LeaderboardItem.Global): Boolean =
        oldItem == newItem
}
