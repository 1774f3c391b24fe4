/*
 * Pages through one global leaderboard and turns each fetched page of leaders into display items
 * marked for the current user and for live status. loadMore pairs the cached current-user id with
 * getLeaders, which asks the repository for a page at the stored offset. Each page it receives
 * advances that offset, updates hasMoreLeaders and stores the self position, so moreLeadersExists
 * and getSelfUserPosition reflect the last page received. reset rewinds only the offset and leaves
 * hasMoreLeaders and selfUserPosition as they were. The live broadcast list and the style are
 * fixed empty values.
 */
package io.wondrous.sns.leaderboard.fragment.source

import io.reactivex.Observable
import io.wondrous.sns.data.LeaderboardRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle
import io.wondrous.sns.api.parse.response.LeaderboardResponse
import io.wondrous.sns.leaderboard.LeaderboardSlice

class LeaderboardGlobalSource(
        private val leaderboardType: LeaderboardType.Global,
        private val leaderboardRepository: LeaderboardRepository,
        private val videoRepository: VideoRepository,
        private val profileRepository: SnsProfileRepository

): LeaderboardSource {

    private var offset = 0
    private var hasMoreLeaders = true
    private var selfUserPosition: SnsLeaderboardsUserDetails? = null


    /**
     * cache() lets the combineLatest in every loadMore call share one upstream request and replays
     * the id to later subscribers instead of fetching it again.
     */
    private val currentUserObservable: Observable<String> = profileRepository.currentUserId().cache()

    override fun currentUserId(): Observable<String> {
        return currentUserObservable
    }

    override fun getSelfUserPosition(): SnsLeaderboardsUserDetails? = selfUserPosition

    override fun getListOfLiveBroadcasts(items: List<LeaderboardItem>?): Observable<List<String>> {
        return Observable.just(emptyList())
    }

    override fun getStyle(): Observable<LeaderboardStyle> {
        return Observable.just(LeaderboardStyle.EMPTY)
    }

    override fun getUserActiveBroadcasts(item: LeaderboardItem.Item): Observable<List<String>> {
        return videoRepository.getActiveBroadcastByUser(item.objectId)
                .toObservable()
                .map { videos -> videos.map { it.objectId } }
    }

    override fun loadMore(slice: LeaderboardSlice): Observable<List<LeaderboardItem>> {
        // combineLatest waits until both sources have emitted, so each page response yields one
        // list of items. An item is marked as the current user's when its tmgUserId equals the id,
        // and it counts as live only when both the broadcast details and the most recent broadcast
        // are present and active.
        return Observable.combineLatest(currentUserObservable, getLeaders(slice)) {userMe, items ->
            return@combineLatest items.map {
                LeaderboardItem.Global(
                        it.score,
                        it.isFollowed,
                        it.userDetails.tmgUserId == userMe,
                        it.userDetails,
                        it.userDetails.userBroadcastDetails?.mostRecentBroadcast?.isActive ?: false
                )
            }
        }
    }

    override fun moreLeadersExists() = hasMoreLeaders

    override fun reset() {
        offset = 0
    }


    /**
     * The offset is read when this chain is built, not when it is subscribed, so a page's update
     * to it only affects the next call.
     */
    fun getLeaders(slice: LeaderboardSlice): Observable<List<SnsLeaderboardsUserDetails>> {
        return leaderboardRepository
                .getLeaderboard(
                        this.leaderboardType.leaderboardId,
                        slice.period(),
                        this.offset
                )
                .map { response -> LeaderboardResponse(response) }
                // Advances the paging offset and remembers the current user's own position
                .map { response ->
                    this.offset += response.leaders().size
                    // For example, with a total count of 45 and pages of 20, the offset goes 0,
                    // 20, 40, 45, and the flag turns false after the third page.
                    this.hasMoreLeaders = this.offset < response.totalCount()
                    this.selfUserPosition = response.selfUser()
                    response.leaders()
                }
    }

}
