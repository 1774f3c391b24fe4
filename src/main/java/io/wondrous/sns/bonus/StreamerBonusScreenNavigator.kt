package io.wondrous.sns.bonus

/**
 * Switches the streamer bonus screen between its pages (implemented by [StreamerBonusActivity]).
 */
interface StreamerBonusScreenNavigator {
    fun showScreen(screenType: StreamerBonusScreenType)
}
