/*
 * Receives leaderboard UI events: user taps, follow toggles with the new follow state, and contest
 * banner clicks with their URL.
 */
package io.wondrous.sns.leaderboard.fragment

import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

interface LeaderboardActionsCallback {
    fun onUserClicked(user: LeaderboardItem.Item)
    fun onFollowChanged(item: LeaderboardItem.Item, newFollow: Boolean)
    fun onContestBannerClicked(url: String)
}
