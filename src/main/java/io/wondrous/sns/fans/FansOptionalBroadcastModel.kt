/*
 * Pairs a user id and period with an optional broadcast object.
 */
package io.wondrous.sns.fans

import io.wondrous.sns.data.model.SnsVideo

internal data class FansOptionalBroadcastModel (
    val userId: String,
    val broadcast: SnsVideo?,
    val period: String
)
