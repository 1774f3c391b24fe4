/*
 * Events raised from the leaderboard screens. Five of the eight event methods take the leaderboard
 * type involved, and flush is a separate call the caller makes when it chooses.
 */
package io.wondrous.sns.leaderboard.tracking;

import io.wondrous.sns.leaderboard.LeaderboardType;

import io.wondrous.sns.leaderboard.LeaderboardSlice;

public interface LeaderboardsTracker {
    void onLeaderboardsOpened();

    void onSliceSelected(LeaderboardSlice slice, LeaderboardType type);

    void onOpenBroadcast(LeaderboardType type);

    void onFavoriteChanged(LeaderboardType type, boolean isFavorite);

    void onRefreshed(LeaderboardType type);

    void onOpenProfile(LeaderboardType type);

    void onMostPopularActivated();

    void onMostDiamondsActivated();

    void flush();
}
