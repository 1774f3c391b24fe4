/*
 * Groups diamond, follower and battle-win totals, each defaulting to zero.
 */
package io.wondrous.sns.data.model

data class SnsCounters(
    val lifeTimeDiamonds: Int = 0,
    val weekDiamonds: Int = 0,
    val totalFollowers: Int = 0,
    val totalBattleWins: Int = 0
)
