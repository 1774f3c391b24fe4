/*
 * Holds a user's all-time and weekly records, broadcast diamonds and an optional broadcast.
 */
package io.wondrous.sns.fans

import io.wondrous.sns.data.model.SnsVideo

internal data class FansTabOptionalBroadcastModel(
    val userId: String,
    val allRecord: Long,
    val weekRecord: Long,
    val broadcastDiamonds : Long,
    val broadcast: SnsVideo?
)
