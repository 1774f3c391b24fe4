/*
 * Carries a like request in which only recipientUserId is required, and every other field is
 * optional and defaults to null.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.LikeIntent
import com.e2p.network._openapigen.interaction._enum.LikesOriginType
import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that leave out trailing defaulted arguments, so
 * they can pass just the recipient.
 */
@Serializable
data class UserLikesV2PostRequest @JvmOverloads constructor(
    val recipientUserId: String,
    val featureOrigin: LikesOriginType? = null,
    val trackingId: String? = null,
    val contextTrackingId: String? = null,
    val likeIntent: LikeIntent? = null,
    val reactionTypeId: Int? = null,
)
