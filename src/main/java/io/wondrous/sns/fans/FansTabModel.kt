/*
 * Holds a user's all-time and weekly records with an optional broadcast id.
 */
package io.wondrous.sns.fans

internal data class FansTabModel(
    val userId: String,
    val allRecord: Long,
    val weekRecord: Long,
    val broadcastId: String?
)
