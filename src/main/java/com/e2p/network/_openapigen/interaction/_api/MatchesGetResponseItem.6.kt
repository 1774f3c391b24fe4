package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.interaction._enum.Gender
import com.e2p.network._openapigen.interaction._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.interaction._enum.MatchTextType
import com.e2p.network._openapigen.interaction._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.OnlineStatusType
import com.e2p.network._openapigen.interaction._enum.PhotoUriType
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.Serializable

// Non-null flags and counters have no default and are required when deserializing.
@Serializable
public data class MatchesGetResponseItem @JvmOverloads constructor(

    /**
     * Unique identifier for the person with this match
     */
    public val userId: String? = null,

    /**
     * The User Id Hash
     */
    public val userIdHash: String? = null,

    /**
     * User handle
     */
    public val handle: String? = null,

    /**
     * Age of the profile
     */
    public val age: Int? = null,

    /**
     * The user's gender
     */
    public val gender: Gender? = null,

    /**
     * User's primary photo file URI
     */
    public val primaryPhotoUri: String? = null,

    /**
     * User's primary photo thumbnail URI
     */
    public val primaryPhotoThumbnailUri: String? = null,

    /**
     * Indicates type of primary photo uri.
     */
    public val primaryPhotoUriType: PhotoUriType? = null,

    /**
     * Whether or not the match is unread
     */
    public val isUnread: Boolean,

    /**
     * Whether or not the match is hidden
     */
    public val isMatchHidden: Boolean,

    /**
     * Whether or not the profile of the match is hidden
     */
    public val isProfileHidden: Boolean,

    /**
     * Whether it is your turn in this match
     */
    public val isYourTurn: Boolean,

    /**
     * Whether the profile has received a SuperLike in this current match
     */
    public val isSuperLikeReceived: Boolean,

    /**
     * Whether the profile has received a LikePlus in this current match
     */
    public val isLikePlusReceived: Boolean,

    /**
     * Whether the match comes from a top spot
     */
    public val isFromTopSpot: Boolean,

    /**
     * Top spot type of this match.
     */
    public val topSpotType: TopSpotTypes? = null,

    /**
     * Online status type of the match profile.
     */
    public val onlineStatus: OnlineStatusType? = null,

    /**
     * Last online date time of the match profile.
     */
    public val lastOnlineDt: Instant? = null,

    /**
     * Date & Time of the last interaction
     */
    public val lastInteractionDt: Instant? = null,

    /**
     * The match text
     */
    public val matchText: String? = null,

    /**
     * The match's secondary text
     */
    public val matchSecondaryText: String? = null,

    /**
     * Type of the match text.
     */
    public val matchTextType: MatchTextType? = null,

    /**
     * The message text
     */
    public val messageText: String? = null,

    /**
     * The received message count
     */
    public val receivedMessageCount: Int,

    /**
     * Location of the match profile.
     */
    public val location: MatchLocation? = null,

    /**
     * Whether a message can be sent.
     */
    public val canSendMessage: Boolean? = null,

    /**
     * Flag indicating whether the match is active or not.
     */
    public val isMatchActive: Boolean? = null,

    /**
     * Number of remaining days left in active match.
     */
    public val numDaysLeftInActiveMatch: Int? = null,

    /**
     * Whether a User Like has been sent in this match
     */
    public val isUserLikeSent: Boolean,

    /**
     * Whether a User Like can be sent or not
     */
    public val canSendUserLike: Boolean,

    /**
     * Reason a User Like cannot be sent.
     */
    public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,

    /**
     * Whether a SuperLike has been sent in this match
     */
    public val isSuperLikeSent: Boolean,

    /**
     * Whether a SuperLike can be sent or not
     */
    public val canSendSuperLike: Boolean? = null,

    /**
     * Reason a SuperLike cannot be sent.
     */
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,

    /**
     * Whether a LikePlus has been sent in this match
     */
    public val isLikePlusSent: Boolean,

    /**
     * Whether a LikePlus can be sent or not
     */
    public val canSendLikePlus: Boolean? = null,

    /**
     * Reason a LikePlus cannot be sent.
     */
    public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,

    /**
     * Interaction intent of the match profile
     */
    public val interactionIntent: Intent? = null,

    /**
     * Mutual intent of the match
     */
    public val mutualIntent: MutualIntent? = null,

    /**
     * The free reason of the match
     */
    public val freeReason: FreeReason? = null,

    /**
     * Last message received date of the match profile.
     */
    public val lastMessageReceivedDate: Instant? = null,

    /**
     * Interaction type of the last message received from match profile
     */
    public val lastMessageReceivedType: InteractionMessageType? = null,

    /**
     * Last message sent date of the profile.
     */
    public val lastMessageSentDate: Instant? = null,

    /**
     * Interaction type of the last message sent to match profile
     */
    public val lastMessageSentType: InteractionMessageType? = null,

    /**
     * Whether a message has been sent or received in this match
     */
    public val hasSentOrReceivedMessage: Boolean,

    /**
     * The date time of the last user like message received by the profile
     */
    public val lastUserLikeReceivedDate: Instant? = null,

    /**
     * The date time of the last user like message sent by the profile
     */
    public val lastUserLikeSentDate: Instant? = null,

    /**
     * Whether the user representing this match has been selfie verified
     */
    public val isSelfieVerified: Boolean? = null,

    /**
     * Whether the user representing this match has been phone verified
     */
    public val isPhoneVerified: Boolean? = null,

    /**
     * Whether a note has been sent in this match
     */
    public val isNoteSent: Boolean,

    /**
     * Whether a note was received from the match
     */
    public val isNoteReceived: Boolean,

    /**
     * MatchProfile TrackingId
     */
    public val trackingId: String? = null,

    /**
     * UserRank of the other user in this match
     */
    public val userRank: Int? = null,

    /**
     * The last reveal
     */
    public val reveal: Reveal? = null,

    /**
     * Interaction context data
     */
    public val interactionContext: MatchesInteractionContext? = null,

    /**
     * Latest received like context
     */
    public val latestReceivedUserLikeContext: CoreContext? = null,

    /**
     * Reaction type ID of the latest received user like.
     */
    public val latestReceivedUserLikeReactionTypeId: Int,

    /**
     * Whether the recipient has read it
     */
    public val hasRecipientRead: Boolean? = null,

    /**
     * Green flag of the match
     */
    public val greenFlag: MatchesGreenFlag? = null,
)
