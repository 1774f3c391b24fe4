/*
 * Describes one other user in the interactions list as a serializable data class, decoded from the
 * server's wire format. Most fields are nullable and default to null, while a few custom
 * serializers handle status, date and intent values. Renamed properties are mapped from their wire
 * names through SerialName. Two body properties derive a match category and an interactability
 * flag from the decoded fields.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.profile.model.OnlineStatus
import com.aa.swipe.network.domains.profile.model.OnlineStatusSerializer
import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * The non-null fields primaryPhotoUriType, canSendMessage and canSendUserLike have no defaults, so
 * input that lacks them fails to decode.
 */
@Serializable
data class Connection(
    val userId: String? = null,
    val userIdHash: String? = null,
    val handle: String? = null,
    val age: Int? = null,
    val facePhotoUrl: String? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoThumbnailUri: String? = null,
    val primaryPhotoUriType: Int,
    val isUnread: Boolean? = null,
    val isMatchHidden: Boolean? = null,
    val isProfileHidden: Boolean? = null,
    val interactionContext: InteractionContext? = null,
    val isYourTurn: Boolean? = null,
    val isLikePlusReceived: Boolean? = null,
    val isFromTopSpot: Boolean?,
    val isNoteReceived: Boolean? = null,
    @Serializable(with = OnlineStatusSerializer::class) val onlineStatus: OnlineStatus? = null,
    @SerialName("lastInteractionDt") @Serializable(with = UTCDateSerializer::class) val latestInteractionDate: Date?,
    val matchText: String? = null,
    val matchTextType: Int? = null,
    val receivedMessageCount: Int? = null,
    val canSendMessage: Boolean,
    val isMatchActive: Boolean? = null,
    val numDaysleftInActiveMatch: Int? = null,
    val isUserLikeSent: Boolean? = null,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: Int? = null,
    val isLikePlusSent: Boolean? = null,
    val canSendLikePlus: Boolean? = null,
    val isSelfieVerified: Boolean? = null,
    val cannotSendSuperLikeReason: Int? = null,
    @Serializable(with = InteractionIntentSerializer::class) val mutualIntent: InteractionIntent? = null,
    @Serializable(with = InteractionIntentSerializer::class) val interactionIntent: InteractionIntent? = null,
    val trackingId: String? = null,
    val reveal: Reveal? = null,
    @SerialName("latestReceivedUserLikeReactionTypeId") val receivedReactionTypeId: Int? = null,
    @SerialName("latestReceivedUserLikeContext") val receivedLikeContext: LikeContext? = null,
    val messageText: String? = null,
    val hasSentOrReceivedMessage: Boolean? = null,
    val isDramerenModeActive: Boolean? = false,
    @SerialName("antiGhostingMessageByDate") val messageByDate: String? = null,
) {
    // Computed once, on first access. The checks run in priority order, so a connection with both
    // isNoteReceived and isLikePlusReceived true is NOTE. A null flag counts as false through the
    // == true tests.
    val match: Match by lazy {
        when {
            isNoteReceived == true -> Match.NOTE
            isLikePlusReceived == true -> Match.SUPER
            isFromTopSpot == true -> Match.BOOST
            else -> Match.DEFAULT
        }
    }

    // Set at construction and not part of equals. A null or whitespace-only userId such as " "
    // becomes blank, which gives false.
    val isInteractable: Boolean = !userId.orEmpty().isBlank()
}
