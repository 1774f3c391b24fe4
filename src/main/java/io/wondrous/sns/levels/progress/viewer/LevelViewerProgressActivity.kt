/*
 * Hosts the level-progress screen for one user by returning the viewer progress fragment built for
 * that user id.
 */
package io.wondrous.sns.levels.progress.viewer

import androidx.fragment.app.Fragment
import io.wondrous.sns.levels.progress.common.AbsLevelProgressActivity

class LevelViewerProgressActivity : AbsLevelProgressActivity() {

    override fun createLevelProgressFragment(userId: String): Fragment =
        LevelViewerProgressFragment.newInstanceForUser(userId)

    companion object
}
