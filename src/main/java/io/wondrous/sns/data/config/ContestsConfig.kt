package io.wondrous.sns.data.config

/** Contests settings; the defaults are those of the remote config's experiments. */
data class ContestsConfig(
    val isEnabled: Boolean = false,
    val isPlacementEnabledForStreamer: Boolean = false,
    val isPlacementEnabledForViewer: Boolean = false,
    val isPlacementEnabledForBattles: Boolean = false,
    val streamerPlacementShowNextTime: Long = 8000L,
    val isDiamondsToNextPlaceEnabled: Boolean = false,
    val diamondsToNextPlaceTime: Long = 20_000L,
    val isResultsPopupInStreamEnabled: Boolean = false,
    val leaderboardTtl: Long = 120_000L
)
