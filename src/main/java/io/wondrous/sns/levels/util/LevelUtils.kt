/*
 * Sets progress widgets by placing the user's total points between the current level's required
 * points and the next level's. When the current and next level ids are equal, the widget shows
 * full.
 */
@file:JvmName("LevelUtils")

package io.wondrous.sns.levels.util

import android.widget.ProgressBar
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.util.extensions.setProgress

@JvmOverloads
fun ProgressBar.setLevelProgress(level: UserLevel, animate: Boolean = false) {
    if (level.currentLevel.id == level.nextLevel.id) {
        progress = max
    } else {
        setProgress(level.totalPoints, level.currentLevel.pointsRequired,
                level.nextLevel.pointsRequired, animate)
    }
}

@JvmOverloads
fun SnsSegmentedProgressView.setLevelProgress(userLevel: UserLevel) {
    progress = if (userLevel.currentLevel.id == userLevel.nextLevel.id) {
        1f
    } else {
        // For example, with current 100, next 300 and total 200, the progress is (200 − 100) / 200
        // = 0.5.
        val levelRange = userLevel.nextLevel.pointsRequired - userLevel.currentLevel.pointsRequired
        (userLevel.totalPoints - userLevel.currentLevel.pointsRequired).toFloat() / levelRange
    }
}
