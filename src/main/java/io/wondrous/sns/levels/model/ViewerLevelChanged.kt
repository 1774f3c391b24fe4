package io.wondrous.sns.levels.model

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelRewardItem

/**
 * A viewer reached [level]; [rewardItems] are the rewards unlocked by every level passed on the way,
 * those of the highest level first.
 */
data class ViewerLevelChanged(
    val level: Level,
    val rewardItems: List<LevelRewardItem>
)
