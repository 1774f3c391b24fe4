/*
 * Serializable request body naming a recipient user, with an optional origin type and tracking
 * ids.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.LikesOriginType
import kotlinx.serialization.Serializable

@Serializable
data class LikesPlusPostRequest @JvmOverloads constructor(
    val recipientUserId: String,
    val featureOrigin: LikesOriginType? = null,
    val trackingId: String? = null,
    val contextTrackingId: String? = null
)
