package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.Serializable

// Parameters without a default are required when deserializing.
@Serializable
class MatchesGetResponseItem @JvmOverloads constructor(
    // Unique identifier for the matched user
    private val userId: String? = null,
    // Hashed identifier for the matched user
    private val userIdHash: String? = null,
    // The user's specific handle/username.
    private val handle: String? = null,
    // User age
    private val age: Int? = null,
    // User gender
    private val gender: Gender? = null,
    // Primary photo URI
    private val primaryPhotoUri: String? = null,
    // Primary photo thumbnail URI
    private val primaryPhotoThumbnailUri: String? = null,
    // Photo URI type
    private val primaryPhotoUriType: PhotoUriType? = null,
    // Indicates if there are unread messages or items
    private val isUnread: Boolean,
    // Indicates if the match has been hidden
    private val isMatchHidden: Boolean,
    // Indicates if the profile has been hidden
    private val isProfileHidden: Boolean,
    // Flag indicating it's the user's turn to act
    private val isYourTurn: Boolean,
    // Flag indicating if a SuperLike was received
    private val isSuperLikeReceived: Boolean,
    // Flag indicating if a LikePlus was received
    private val isLikePlusReceived: Boolean,
    // Indicates if this match originated from TopSpot
    private val isFromTopSpot: Boolean,
    // The type of TopSpot promotion
    private val topSpotType: TopSpotTypes? = null,
    // User's online status indicator
    private val onlineStatus: OnlineStatusType? = null,
    // Last time the user was online
    private val lastOnlineDt: Instant? = null,
    // Last interaction date
    private val lastInteractionDt: Instant? = null,
    // Primary text to display for the match
    private val matchText: String? = null,
    // Secondary text to display for the match
    private val matchSecondaryText: String? = null,
    // Type of the match text
    private val matchTextType: MatchTextType? = null,
    // Text message content
    private val messageText: String? = null,
    // Total count of received messages in this match
    private val receivedMessageCount: Int,
    // Geographic location information
    private val location: MatchLocation? = null,
    // Indicates if the user can send a message
    private val canSendMessage: Boolean? = null,
    // Indicates if the match is currently active
    private val isMatchActive: Boolean? = null,
    // Remaining days for an active match
    private val numDaysLeftInActiveMatch: Int? = null,
    // Flag indicating if a like has been sent by the user
    private val isUserLikeSent: Boolean,
    // Indicates if the user is allowed to send a regular like
    private val canSendUserLike: Boolean,
    // The specific reason why a regular like cannot be sent, if applicable.
    private val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
    // Flag indicating if a SuperLike was sent by the user
    private val isSuperLikeSent: Boolean,
    // Indicates if the user is allowed to send a SuperLike
    private val canSendSuperLike: Boolean? = null,
    // The specific reason why a SuperLike cannot be sent, if applicable.
    private val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    // Flag indicating if a LikePlus was sent by the user
    private val isLikePlusSent: Boolean,
    // Indicates if the user is allowed to send a LikePlus
    private val canSendLikePlus: Boolean? = null,
    // The specific reason why a LikePlus cannot be sent, if applicable.
    private val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    // The user's current intent.
    private val interactionIntent: Intent? = null,
    // The calculated mutual intent.
    private val mutualIntent: MutualIntent? = null,
    // A reason for why messaging is disabled by the system.
    private val freeReason: FreeReason? = null,
    // Date of the last message received from this user.
    private val lastMessageReceivedDate: Instant? = null,
    // The type of the last message received from this user.
    private val lastMessageReceivedType: InteractionMessageType? = null,
    // The date of the last message sent to this user.
    private val lastMessageSentDate: Instant? = null,
    // The type of the last message sent to this user.
    private val lastMessageSentType: InteractionMessageType? = null,
    // Indicates if any message (sent or received) has been exchanged in this match.
    private val hasSentOrReceivedMessage: Boolean,
    // The date and time when the last UserLike was received in this match.
    private val lastUserLikeReceivedDate: Instant? = null,
    // The date and time when the last UserLike was sent in this match.
    private val lastUserLikeSentDate: Instant? = null,
    // Flag indicating if the other user in this match has selfie verification
    private val isSelfieVerified: Boolean? = null,
    // Flag indicating if the other user in this match has phone verification
    private val isPhoneVerified: Boolean? = null,
    // Flag indicating if a note has been sent on this match
    private val isNoteSent: Boolean,
    // Flag indicating if a note has been received on this match
    private val isNoteReceived: Boolean,
    // Source tracking identifier
    private val trackingId: String? = null,
    // Rank of the user, if available.
    private val userRank: Int? = null,
    // A reveal message object for client processing.
    private val reveal: Reveal? = null,
    // Context for the match's interaction.
    private val interactionContext: MatchesInteractionContext? = null,
    // The context of the most recent like received in the match.
    private val latestReceivedUserLikeContext: CoreContext? = null,
    // The reaction type id of the most recent like received from the user.
    private val latestReceivedUserLikeReactionTypeId: Int,
    // Indicates if the most recent message sent from the current user has been read by the recipient.
    private val hasRecipientRead: Boolean? = null,
    // Green flag data for this match.
    private val greenFlag: MatchesGreenFlag? = null,
) {
}
