/*
 * Pairs a battle user with their battle and original stream client ids.
 */
package io.wondrous.sns.data.model.battles

data class BattleStreamerInfo(
    val userId: String,
    val battleStreamClientId: Int,
    val originalStreamClientId: Int,
    val lifetimeDiamondsEarned: Long
)
