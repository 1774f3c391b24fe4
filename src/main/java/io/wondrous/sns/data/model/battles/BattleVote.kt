/*
 * Holds one vote as a product id and an integer value.
 */
package io.wondrous.sns.data.model.battles

data class BattleVote(
    val productId: String,
    val value: Int
)
