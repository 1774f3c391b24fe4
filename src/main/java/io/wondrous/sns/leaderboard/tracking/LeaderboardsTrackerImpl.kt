/*
 * Each method sends one named event to the logger. Methods that take a LeaderboardType or slice
 * also send a bundle of extras. withTab starts every such bundle, adding a "tab" value only for
 * global leaderboards, and the calling method adds its own key on top.
 */
package io.wondrous.sns.leaderboard.tracking

import com.meetme.util.android.BundleBuilder
import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.leaderboard.LeaderboardSlice
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject

/**
 * Sends the leaderboard screen's events to the SnsLogger (bound by LeaderboardTrackerModule).
 * Events go out as they happen, so flush has nothing left to send.
 */
class LeaderboardsTrackerImpl @Inject constructor(private val logger: SnsLogger) : LeaderboardsTracker {

    override fun onLeaderboardsOpened() = logger.track("leaderboards_opened")

    /**
     * The slice goes out as its lowercased constant name, so THIS_WEEK is sent as "this_week".
     */
    override fun onSliceSelected(slice: LeaderboardSlice, type: LeaderboardType) =
        logger.track("leaderboards_slice_selected", withTab(type).putString("slice", slice.name.lowercase()).build())

    override fun onOpenBroadcast(type: LeaderboardType) = logger.track("leaderboards_open_broadcast", withTab(type).build())

    override fun onFavoriteChanged(type: LeaderboardType, isFavorite: Boolean) =
        logger.track("leaderboards_favorite_changed", withTab(type).putBoolean("favorite", isFavorite).build())

    override fun onRefreshed(type: LeaderboardType) = logger.track("leaderboards_refreshed", withTab(type).build())

    override fun onOpenProfile(type: LeaderboardType) = logger.track("leaderboards_open_profile", withTab(type).build())

    override fun onMostPopularActivated() = logger.track("leaderboards_most_popular_activated")

    override fun onMostDiamondsActivated() = logger.track("leaderboards_most_diamonds_activated")

    override fun flush() {}

    /** The "tab" key as SnsLeaderboardsTabEvent sets it: global tabs only. */
    private fun withTab(type: LeaderboardType?): BundleBuilder.Builder {
        // A non-global or null type leaves the bundle empty, so the event carries only the
        // caller's extra keys.
        val builder = BundleBuilder.create()
        if (type is LeaderboardType.Global) {
            // Used as an argument, this when must cover every LeaderboardSortType, so a new sort
            // type needs a label here before it compiles.
            builder.putString("tab", when (type.leaderboardId) {
                LeaderboardSortType.DIAMONDS -> "diamonds"
                LeaderboardSortType.POPULAR -> "popular"
            })
        }
        return builder
    }
}
