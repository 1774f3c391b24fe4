package io.wondrous.sns.levels.progress

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelRewardItem

/**
 * One reward of a level, with the level it belongs to and the user's current point total.
 */
data class UserLevelRewardItem(
    val reward: LevelRewardItem,
    val level: Level,
    val userPoints: Long
)
