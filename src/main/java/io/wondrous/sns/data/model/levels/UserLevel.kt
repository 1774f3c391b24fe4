/*
 * Point total, current and next Level, plus boosts defaulting to empty.
 */
package io.wondrous.sns.data.model.levels

data class UserLevel(
    val totalPoints: Long,
    val currentLevel: Level,
    val nextLevel: Level,
    val activeBoosts: List<Boost> = listOf()
)
