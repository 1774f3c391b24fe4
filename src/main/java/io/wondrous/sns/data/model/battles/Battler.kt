/*
 * Identifies a battle participant by broadcast and user id, with votes defaulting to zero.
 */
package io.wondrous.sns.data.model.battles

data class Battler(
    val broadcastId: String,
    val userId: String,
    val streamClientId: Int?,
    val votes: Int = 0
)
