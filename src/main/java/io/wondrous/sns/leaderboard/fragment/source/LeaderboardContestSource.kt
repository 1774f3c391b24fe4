/*
 * Pages through a contest leaderboard, turning each page into LeaderboardItem rows and keeping the
 * server's next cursor between calls. The current user id and the contest are fetched once and
 * shared, through cache and replayingShare, by every page load and by getStyle. loadMore reads
 * cursor to request the page and to decide whether to add the banner and the empty state, then
 * overwrites it with the page's nextCursor. Calling reset is therefore what makes the next load
 * start from the top again.
 */
package io.wondrous.sns.leaderboard.fragment.source

import com.jakewharton.rx.replayingShare
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.model.ContestLeaderboard
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle
import io.wondrous.sns.leaderboard.LeaderboardSlice

class LeaderboardContestSource(
    private val leaderboardType: LeaderboardType.Contest,
    private val contestsRepository: ContestsRepository,
    profileRepository: SnsProfileRepository
) : LeaderboardSource {

    /**
     * Null both before the first load and after the last page, so moreLeadersExists is false in
     * either case.
     */
    private var cursor: String? = null

    private val currentUserIdObservable = profileRepository.currentUserId().cache()
    private val contestObservable = contestsRepository.getContest(leaderboardType.contestId).replayingShare()

    /**
     * Contest boards never report a separate position for the current user.
     */
    override fun getSelfUserPosition(): SnsLeaderboardsUserDetails? = null

    override fun currentUserId(): Observable<String> = currentUserIdObservable

    override fun reset() {
        cursor = null
    }

    override fun moreLeadersExists() = cursor != null

    override fun nextCursor() = cursor

    /**
     * Requests pages of 20, and combineLatest emits only once the user id, the contest and the
     * page have all produced a value.
     */
    override fun loadMore(slice: LeaderboardSlice): Observable<List<LeaderboardItem>> =
        Observable
            .combineLatest(
                currentUserIdObservable,
                contestObservable,
                contestsRepository.getContestLeaderboard(leaderboardType.contestId, 20, cursor),
                Function3<String, SnsContest, ContestLeaderboard, List<LeaderboardItem>> { currentUserId, contest, contestLeaderboard ->
                    val items = mutableListOf<LeaderboardItem>()
                    // the banner only heads the first page
                    if (cursor == null) {
                        contest.style.run {
                            val banner = LeaderboardItem.Banner(bannerImageUrl, siteUrl, contest.style)
                            items += banner
                        }
                    }

                    // Missing relations count as not followed, self is matched by tmgUserId, and a
                    // user without broadcast details is not live.
                    val leaders = contestLeaderboard.items.map {
                        LeaderboardItem.Contest(
                            it.score,
                            it.userDetails.relations?.following ?: false,
                            it.userDetails.tmgUserId == currentUserId,
                            it.userDetails,
                            it.userDetails.userBroadcastDetails?.mostRecentBroadcast?.isActive ?: false,
                            contest.style)
                    }
                    items += leaders
                    // The empty state follows the banner only when the first page has no leaders,
                    // and an empty later page adds nothing.
                    if (leaders.isEmpty() && cursor == null) items += LeaderboardItem.EmptyState

                    // Updated after the rows are built, so the first-page checks above use the
                    // cursor this page was requested with.
                    cursor = contestLeaderboard.nextCursor
                    items
                })

    /**
     * Reuses the shared contest stream, taking the winner count and both colours from its style.
     */
    override fun getStyle(): Observable<LeaderboardStyle> = contestObservable.map { contest ->
        LeaderboardStyle(
            contest.style.winners,
            contest.style.primaryColor,
            contest.style.secondaryColor)
    }

    /**
     * Details are read on subscription, giving the broadcast id in a one-element list when active
     * and an empty list otherwise.
     */
    override fun getUserActiveBroadcasts(item: LeaderboardItem.Item): Observable<List<String>> {
        return Observable.defer {
            val userBroadcastDetails = item.userDetails.userBroadcastDetails
            val broadcast = userBroadcastDetails?.mostRecentBroadcast
            if (broadcast?.isActive == true) Observable.just(listOf(broadcast.id))
            else Observable.just(emptyList<String>())
        }
    }

    /**
     * Banner and empty-state rows are dropped, and a null list yields an empty list.
     */
    override fun getListOfLiveBroadcasts(items: List<LeaderboardItem>?): Observable<List<String>> {
        return Observable.defer {
            items?.filter {
                val tmpItem = (it as? LeaderboardItem.Item)
                tmpItem?.userDetails?.userBroadcastDetails?.mostRecentBroadcast?.isActive == true
            }?.map { (it as LeaderboardItem.Item).userDetails.userBroadcastDetails?.mostRecentBroadcast?.id!! }
                ?.let { Observable.just(it) }
            ?: Observable.just(listOf<String>())
        }
    }
}
