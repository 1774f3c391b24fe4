package io.wondrous.sns.broadcast.end.streamer

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevel

/**
 * This assumes the levels are sorted by pointsRequired ascending. With levels at 0, 100 and 500,
 * 150 points gives 100. last throws if no level matches.
 */
internal fun Long.findHighestMatchingLevel(levels: List<Level>): Level =
        levels.last { this >= it.pointsRequired }

/**
 * At the top level there is no higher level, so next equals current: 600 points gives 500 for
 * both.
 */
private fun Long.findNextLevel(levels: List<Level>): Level =
        levels.find { this < it.pointsRequired } ?: this.findHighestMatchingLevel(levels)

private fun createUserLevel(levelCatalog: LevelCatalog, currentPoints: Long): UserLevel {
    return UserLevel(
            currentPoints,
            currentLevel = currentPoints.findHighestMatchingLevel(levelCatalog.streamer),
            nextLevel = currentPoints.findNextLevel(levelCatalog.streamer)
    )
}
