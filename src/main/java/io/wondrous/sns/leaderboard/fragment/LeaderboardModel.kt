/*
 * Backs the leaderboard screen's model by forwarding every data-loading member of
 * LeaderboardSource to the injected source, while adding configuration flags and follow handling
 * of its own. Two flags are plain booleans read from LeaderboardProperties. Three flags are
 * streams mapped from ConfigRepository. Follow changes go to SnsProfileRepository, tagged with a
 * source string chosen from the leaderboard type.
 */
package io.wondrous.sns.leaderboard.fragment

import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The "LeaderboardSource by leaderboardSource" clause makes each LeaderboardSource member that is
 * not overridden here call straight through to the injected leaderboardSource.
 */
class LeaderboardModel @Inject constructor(
    private val leaderboardSource: LeaderboardSource,
    private val profileRepository: SnsProfileRepository,
    private val configRepository: ConfigRepository,
    private val leaderboardType: LeaderboardType,
    private val leaderboardProperties: LeaderboardProperties
    ) : LeaderboardMvp.Model, LeaderboardSource by leaderboardSource {

    /**
     * replay(1).refCount() lets all subscribers share one upstream subscription and gives a late
     * subscriber the latest value at once; the upstream is disposed when the last subscriber
     * leaves and is subscribed again by the next one.
     */
    private val liveIndicatorEnabled: Observable<Boolean> = configRepository.leaderboardConfig
        .map(LeaderboardConfig::getLiveIndicatorEnabled)
        .replay(1)
        .refCount()

    private val swipeLiveContestLeaderboardEnabled: Observable<Boolean> = configRepository.leaderboardConfig
        .map(LeaderboardConfig::getLiveConstestsSwipeEnabled)
        .replay(1)
        .refCount()

    /**
     * Unlike the two flags above, this stream is not shared, so each subscriber starts its own
     * subscription to liveConfig.
     */
    private val modalWebViewDisplayEnabled: Observable<Boolean> = configRepository.liveConfig
        .map { it.announcementsConfig.modalDisplayEnabled }

    override fun isBannerClickedByViewer(): Boolean {
        return leaderboardProperties.isBannerClickedByViewer
    }

    override fun isLiveNowNavigateToStream(): Boolean {
        return leaderboardProperties.isLiveNowNavigateToStream
    }

    override fun isLiveIndicatorEnabled(): Observable<Boolean> {
        return liveIndicatorEnabled
    }

    override fun isModalWebViewDisplayEnabled(): Observable<Boolean> {
        return modalWebViewDisplayEnabled
    }

    override fun isSwipeLiveContestLeaderboardEnabled(): Observable<Boolean> {
        return swipeLiveContestLeaderboardEnabled
    }

    // Source tag sent with follow requests made from this leaderboard
    private val followSource: String
        get() = when (leaderboardType) {
            is LeaderboardType.Global -> when (leaderboardType.leaderboardId) {
                // Only POPULAR and DIAMONDS have a tag for a Global leaderboard; any other id
                // throws while updateFollow builds its arguments, before any Completable is
                // returned.
                LeaderboardSortType.POPULAR -> FOLLOW_SOURCE_POPULAR
                LeaderboardSortType.DIAMONDS -> FOLLOW_SOURCE_DIAMONDS
                else -> throw IllegalArgumentException("We not support leaderboard type: $leaderboardType")
            }
            is LeaderboardType.Contest -> FOLLOW_CONTEST_LEADERBOARD
        }

    /**
     * The follow request is subscribed on the io scheduler and completes on the Android main
     * thread, so callers can update views directly in their callbacks.
     */
    override fun updateFollow(tmgUserId: String, follow: Boolean): Completable {
        return profileRepository.follow(tmgUserId, follow, followSource, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * These are the only tag values followSource can produce: one for each supported Global sort
     * type, and one shared by every Contest leaderboard.
     */
    private companion object {
        private const val FOLLOW_SOURCE_POPULAR = "streamer_profile_most_popular_leaderboard"
        private const val FOLLOW_SOURCE_DIAMONDS = "streamer_profile_top_diamonds_leaderboard"
        private const val FOLLOW_CONTEST_LEADERBOARD = "contest_leaderboard"
    }
}
