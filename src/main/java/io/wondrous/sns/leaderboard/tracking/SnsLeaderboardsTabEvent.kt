/*
 * Base tracking event whose withTab tags the event with the leaderboard tab shown: a global tab
 * adds a "tab" value of "diamonds" or "popular" by its sort type, while a contest or null tab adds
 * nothing.
 */
package io.wondrous.sns.leaderboard.tracking

import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.leaderboard.LeaderboardType

import nn.TrackingEvent2

open class SnsLeaderboardsTabEvent<T : TrackingEvent2<*>> (@JvmField val name : String): TrackingEvent2<T>(name) {

    fun withTab(currentTab: LeaderboardType?): T {

        if (currentTab is LeaderboardType.Global) {
            put(
                "tab",
                when (currentTab.leaderboardId) {
                    LeaderboardSortType.DIAMONDS -> "diamonds"
                    LeaderboardSortType.POPULAR -> "popular"
                }
            )
        } else if (currentTab is LeaderboardType.Contest) {
            // Contest tabs carry no tab value
        }

        // The cast returns the event typed as T so subclass calls can be chained.
        return this as T
    }

}
