/*
 * Defines what the leaderboard screens ask of a data source: loadMore fetches the next page for a
 * slice, moreLeadersExists and reset control paging, and the other methods supply the current
 * user, style, live broadcasts and self position. nextCursor returns null unless an implementation
 * overrides it.
 */
package io.wondrous.sns.leaderboard.fragment.source

import io.reactivex.Observable
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle
import io.wondrous.sns.leaderboard.LeaderboardSlice

interface LeaderboardSource {

    fun currentUserId(): Observable<String>

    fun getListOfLiveBroadcasts(items: List<LeaderboardItem>?): Observable<List<String>>

    fun getStyle(): Observable<LeaderboardStyle>

    fun getUserActiveBroadcasts(item: LeaderboardItem.Item): Observable<List<String>>

    fun loadMore(slice: LeaderboardSlice): Observable<List<LeaderboardItem>>

    fun moreLeadersExists(): Boolean

    fun reset()

    fun getSelfUserPosition(): SnsLeaderboardsUserDetails?

    fun nextCursor(): String? = null
}
