/*
 * Dagger module that supplies LeaderboardsTrackerImpl wherever a LeaderboardsTracker is injected.
 */
package io.wondrous.sns.leaderboard.tracking

import dagger.Binds
import dagger.Module

@Module
interface LeaderboardTrackerModule {
    @Binds
    fun bindsLeaderboardsTracker(
        tracker: LeaderboardsTrackerImpl
    ): LeaderboardsTracker
}
