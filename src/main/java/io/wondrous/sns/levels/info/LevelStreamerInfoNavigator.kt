/*
 * Opens the streamer levels info screen through the shared navigation controller when level info
 * is requested.
 */
package io.wondrous.sns.levels.info

import io.wondrous.sns.util.navigation.NavigationController

import javax.inject.Inject

class LevelStreamerInfoNavigator @Inject constructor(private val navigationController: NavigationController) : LevelInfoNavigator {
    override fun navigateToLevelInfo() = navigationController.navigateToStreamerLevelsInfo()
}
