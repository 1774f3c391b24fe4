package io.wondrous.sns.leaderboard.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

/**
 * Contest rows are the same row when their tmgUserId matches; contents compare by value.
 */
class ContestItemCallback : DiffUtil.ItemCallback<LeaderboardItem.Contest>() {

    override fun areItemsTheSame(oldItem: LeaderboardItem.Contest, newItem: LeaderboardItem.Contest): Boolean =
        oldItem.tmgUserId == newItem.tmgUserId

    override fun areContentsTheSame(oldItem: LeaderboardItem.Contest, newItem: LeaderboardItem.Contest): Boolean =
        oldItem == newItem
}
