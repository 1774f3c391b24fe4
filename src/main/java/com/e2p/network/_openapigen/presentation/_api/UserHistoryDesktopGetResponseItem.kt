/*
 * Models one entry of a user's desktop interaction history as a serializable record linking an
 * initiating user to a recipient, with optional interaction type, time, photo, text and photo
 * comments.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.UserHistoryDesktopUserHistoryInteractionType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UserHistoryDesktopGetResponseItem @JvmOverloads constructor(

    val initiatorUserId: String,
    val recipientUserId: String,
    val type: UserHistoryDesktopUserHistoryInteractionType? = null,
    @Serializable(InstantSerializer::class)
    val occurredAt: Instant? = null,
    val photoId: String? = null,
    val photoUri: String? = null,
    val text: String? = null,
    val photoComments: List<UserHistoryDesktopGetPhotoCommentResponseItem>? = null,

    )
