/*
 * Serializable request body naming a recipient user; only recipientUserId is required, and the
 * other three fields default to null.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.LikesOriginType
import com.e2p.network._openapigen.interaction._enum.GalteRexSuperLikeIntent
import kotlinx.serialization.Serializable

@Serializable
data class GalteRexPostRequest @JvmOverloads constructor(
    val recipientUserId: String,
    val featureOrigin: LikesOriginType? = null,
    val trackingId: String? = null,
    val superLikeIntent: GalteRexSuperLikeIntent? = null,
)
