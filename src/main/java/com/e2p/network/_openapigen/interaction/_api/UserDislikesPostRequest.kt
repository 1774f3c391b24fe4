/*
 * Serializable request body requiring recipientUserId; featureOrigin and trackingId default to
 * null, so @JvmOverloads gives Java callers shorter constructors.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.LikesOriginType
import kotlinx.serialization.Serializable

@Serializable
data class UserDislikesPostRequest @JvmOverloads constructor(
    val recipientUserId: String,
    val featureOrigin: LikesOriginType? = null,
    val trackingId: String? = null,
)
