package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CanSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendMessageReason
import com.e2p.network._openapigen.presentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Data related to a user who viewed current users profile
 *
 * @param isPaywalled True if payment required to view this item
 * @param userId User id
 * @param userIdHash User id hash
 * @param handle Handle.
 * @param age Age.
 * @param primaryPhotoUri Primary photo url.
 * @param primaryPhotoUriType Primary photo type.
 * @param location Location.
 * @param onlineStatus Online status.
 * @param isUserProfileVisible Is this users profile visible.
 * @param isNewConnection Is this new connection or not.
 * @param latestInteractionDt Latest interaction date.
 * @param isMutual Is matrual connection or not.
 * @param willCauseMutual Will like will cause mutual connection.
 * @param isSuperLikeReceived Is super like received.
 * @param isSuperLikeSent Is super like sent.
 * @param canSendSuperLike Can send a super like
 * @param cannotSendSuperLikeReason Can not send super like reason
 * @param isUserLikeReceived Is user like received
 * @param isUserLikeSent Is user like sent
 * @param canSendUserLike Can send a user like
 * @param cannotSendUserLikeReason Can not send user like reason
 * @param isMessageReceived Is message received.
 * @param isMessageSent Is message sent.
 * @param canSendMessage Can send message.
 * @param canSendMessageReason Can send message reason.
 * @param cannotSendMessageReason Can not send message reason.
 *
 */
@Serializable
data class WhoViewedMePresentationGetResponseItem @JvmOverloads constructor (

    /* True if payment required to view this item */
    val isPaywalled: Boolean,

    /* User id */
    val userId: String? = null,

    /* User id hash */
    val userIdHash: String? = null,

    /* Handle. */
    val handle: String? = null,

    /* Age. */
    val age: Int? = null,

    /* Primary photo url. */
    val primaryPhotoUri: String? = null,

    /* Primary photo type. */
    val primaryPhotoUriType: PhotoUriType? = null,

    /* Location. */
    val location: String? = null,

    /* Online status. */
    val onlineStatus: OnlineStatusType? = null,

    /* Is this users profile visible. */
    val isUserProfileVisible: Boolean? = null,

    /* Is this new connection or not. */
    val isNewConnection: Boolean? = null,

    /* Latest interaction date. */
    @Serializable(InstantSerializer::class)
    val latestInteractionDt: Instant? = null,

    /* Is matrual connection or not. */
    val isMutual: Boolean? = null,

    /* Will like will cause mutual connection. */
    val willCauseMutual: Boolean? = null,

    /* Is super like received. */
    val isSuperLikeReceived: Boolean? = null,

    /* Is super like sent. */
    val isSuperLikeSent: Boolean? = null,

    /* Can send a super like */
    val canSendSuperLike: Boolean,

    /* Can not send super like reason */
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,

    /* Is user like received */
    val isUserLikeReceived: Boolean? = null,

    /* Is user like sent */
    val isUserLikeSent: Boolean? = null,

    /* Can send a user like */
    val canSendUserLike: Boolean,

    /* Can not send user like reason */
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,

    /* Is message received. */
    val isMessageReceived: Boolean? = null,

    /* Is message sent. */
    val isMessageSent: Boolean? = null,

    /* Can send message. */
    val canSendMessage: Boolean,

    /* Can send message reason. */
    val canSendMessageReason: CanSendMessageReason? = null,

    /* Can not send message reason. */
    val cannotSendMessageReason: CannotSendMessageReason? = null

)
