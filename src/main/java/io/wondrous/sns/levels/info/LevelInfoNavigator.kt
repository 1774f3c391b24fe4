package io.wondrous.sns.levels.info

/**
 * Opens the levels info screen; the streamer and viewer implementations pick which one.
 */
interface LevelInfoNavigator {
    fun navigateToLevelInfo()
}
