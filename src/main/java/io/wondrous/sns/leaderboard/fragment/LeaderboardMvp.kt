/*
 * Defines the contract between the leaderboard's presenter, model and view. The presenter receives
 * user and lifecycle events such as slice changes, refresh, pagination, follow toggles and
 * selections. The model extends LeaderboardSource, so it offers the source's data members along
 * with its own flags and follow call. The view takes item lists, screen-state switches, navigation
 * requests and follow-state updates.
 */
package io.wondrous.sns.leaderboard.fragment

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource
import io.wondrous.sns.leaderboard.LeaderboardSlice

class LeaderboardMvp {

    interface Presenter {
        fun onTimeSliceChanged(slice: LeaderboardSlice)
        fun onRefreshTriggered()
        /**
         * The emitter's element type is left open, and the meaning of the returned flag is up to
         * each implementation.
         */
        fun onPaginate(result: ObservableEmitter<*>): Boolean
        fun onViewDetached()
        fun onContestBannerSelected(url: String)
        fun followChanged(tmgUserId: String, newFollow: Boolean)
        /**
         * The surrounding item list is nullable, so implementations must handle a selection that
         * arrives without it.
         */
        fun onUserSelected(user: LeaderboardItem.Item, items: List<LeaderboardItem>?)
    }

    interface Model: LeaderboardSource {
        /**
         * These two flags are read once as plain values, while the three below are streams whose
         * values can change over time.
         */
        fun isBannerClickedByViewer(): Boolean
        fun isLiveNowNavigateToStream(): Boolean
        fun isLiveIndicatorEnabled(): Observable<Boolean>
        fun isModalWebViewDisplayEnabled(): Observable<Boolean>
        fun isSwipeLiveContestLeaderboardEnabled(): Observable<Boolean>
        /**
         * Returns a Completable instead of a result value; in LeaderboardModel it runs on the io
         * scheduler and completes on the main thread.
         */
        fun updateFollow(tmgUserId: String, follow: Boolean): Completable
    }

    interface View {
        fun setLeaders(items: List<LeaderboardItem>)
        fun addLeaders(items: List<LeaderboardItem>)
        fun updateLeaderboardStyle(style: LeaderboardStyle)
        fun showLoadingState()
        fun showDataState()
        fun showEmptyState()
        fun showErrorState()
        fun showNetworkErrorState()
        fun scrollToTheTop()
        /**
         * Accepts null, so the view must handle the case where there is no position to show for
         * the current user.
         */
        fun bindSelfUserPosition(userDetails: SnsLeaderboardsUserDetails?)
        fun navigateToBroadcast(broadcastId: String, @BroadcastSource source: String)
        fun navigateToBrowser(url: String)
        fun navigateToModal(url: String)
        fun showProfile(user: SnsUserDetails, isUserMe: Boolean)
        fun updateUserFollowedState(tmgUserId: String, isFollowing: Boolean)
        /**
         * startingPosition indexes into broadcastIds, and score is optional while the source and
         * detailed source info are required.
         */
        fun navigateToBroadcastsList(
            broadcastIds: List<String>,
            startingPosition: Int,
            score: String?,
            @BroadcastSource source: String,
            detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo
        )

        /**
         * Takes a single resolved value of the flag that Model.isLiveIndicatorEnabled exposes as a
         * stream.
         */
        fun onLiveIndicatorConfig(isLiveIndicatorEnabled: Boolean)
    }
}
