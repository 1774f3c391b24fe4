/*
 * Groups the battle, battler, product and optional battler name for a vote.
 */
package io.wondrous.sns.gifts

import io.wondrous.sns.data.model.Product

data class SendBattleVoteParams(
    val battleId: String,
    val battlerId: String,
    val product: Product,
    val battlerName: String?
)
