package com.e2p.network._openapigen.interaction._api


import com.e2p.network._openapigen.affinitypresentation._api.MatchesInteractionContext
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CanSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.eepresentation._enum.ContextItemState
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Response item decoded with kotlinx.serialization. Each property name is also its JSON key, since
 * no property uses SerialName, so renaming one changes which key is read and written.
 */
@Serializable
data class MatchesSummaryGetResponseItem @JvmOverloads constructor(
    /**
     * A unique identifier for the interactions context (one item per user combination)
     */
    val userId: String,
    /**
     * True if both users have sent a Like to each other
     */
    val isMutual: Boolean,
    /**
     * If true, this user creates a mutual interaction
     */
    val willCauseMutual: Boolean?,
    /**
     * Returns the first mutual interaction between the users (if exists) or null
     */
    @Serializable(with = InstantSerializer::class)
    val firstMutualInteractionDate: Instant?,
    /**
     * Date of the last interaction between the users (if exists) or null
     */
    @Serializable(with = InstantSerializer::class)
    val lastInteractionDate: Instant?,
    /**
     * True if the current user sent a Like to user
     */
    val isUserLikeSent: Boolean,
    /**
     * Returns the date of the last Like sent to user or null
     */
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeSentDate: Instant?,
    /**
     * Determines whether the current user can send a Like to user
     */
    val canSendUserLike: Boolean?,
    /**
     * Returns one of them:
     *   LikesExceeded,
     *   ReceivedFrom,
     *   AlreadyMatch,
     *   BlockedOne,
     *   BlockedMutually,
     *   SentToUser,
     *   DisableProductNetwork,
     *   UserDeleted,
     *   DiscoverPartyExpired,
     *   MaximumBrowseLimitReached,
     *   InteractionNotAvailable
     *   InvisibleMode
     */
    val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    /**
     * True if the current user sent a Message to user
     */
    val isMessageSent: Boolean,
    /**
     * Date of last Message sent from current user to user
     */
    @Serializable(with = InstantSerializer::class)
    val lastMessageSentDate: Instant?,
    /**
     * Determines the last interaction's type sent by current user to user
     */
    val lastMessageSentType: InteractionMessageType?,
    /**
     * Determines whether a Message interaction can be sent by the current user to the user
     */
    val canSendMessage: Boolean?,
    /**
     * A flag indicating whether the message will be allowed to be sent after an interaction causes a mutual match
     */
    val willAllowSendMessageAfterMutual: Boolean,
    /**
     * Determines the reason for not being able to send a message interaction.
     */
    val cannotSendMessageReason: CannotSendMessageReason?,
    /**
     * Determines the reason for being able to send a message interaction.
     */
    val canSendMessageReason: CanSendMessageReason?,
    /**
     * True if user sent a Like to the current user
     */
    val isUserLikeReceived: Boolean,
    /**
     * Returns the date of the last Like sent by user to the current user or null
     */
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeReceivedDate: Instant? = null,
    val latestReceivedUserLikeCoreContext: CoreContext? = null,
    val latestReceivedUserLikeContextMediaState: ContextItemState? = null,
    /**
     * Returns BLOB or null
     */
    val latestReceivedUserLikeContextMediaContent: String? = null,
    /**
     * Returns an empty string, a name or null
     */
    val latestReceivedUserLikeContextMediaUri: String? = null,
    val latestReceivedUserLikeReactionTypeId: Int,
    /**
     * Determines whether user has sent a Message to the current user
     */
    val isMessageReceived: Boolean,
    val receivedMessageCount: Int? = null,
    /**
     * Returns Date
     */
    @Serializable(with = InstantSerializer::class)
    val lastMessageReceivedDate: Instant? = null,
    /**
     * Returns an integer or null
     */
    val lastMessageReceivedId: Int? = null,
    val messageToDisplayId: Int? = null,
    /**
     * Determines the last interaction's type sent by user to current user
     */
    val lastMessageReceivedType: InteractionMessageType? = null,
    val latestReceivedMessageCoreContext: CoreContext? = null,
    val latestReceivedMessageContextMediaState: ContextItemState? = null,
    /**
     * Returns BLOB or null
     */
    val latestReceivedMessageContextMediaContent: String? = null,
    /**
     * Returns an empty string, a name or null
     */
    val latestReceivedMessageContextMediaUri: String? = null,
    /**
     * True if the current user has sent a Note interaction
     */
    val isNoteSent: Boolean,
    /**
     * Returns the date of the Note interaction set by the current user via the Notes management option in the match' menu
     */
    @Serializable(with = InstantSerializer::class)
    val lastNoteSentDate: Instant? = null,
    /**
     * True if user has sent the current user a Note interaction
     */
    val isNoteReceived: Boolean,
    /**
     * Returns the date of the Note interaction set by user via the Notes management option in the match' menu
     */
    @Serializable(with = InstantSerializer::class)
    val lastNoteReceivedDate: Instant? = null,
    /**
     * True if the current user sent a Super Like to user
     */
    val isSuperLikeSent: Boolean,
    /**
     * Determines whether the current user can send a Super Like to user
     */
    val canSendSuperLike: Boolean? = null,
    /**
     *  Returns one of them:
     *      None,
     *      All,
     *      SuperLikeEnabledByPreference,
     *      FlickType,
     *      AlreadySent,
     *      ReceivedFrom,
     *      AlreadyMatch,
     *      BlockedOne,
     *      BlockedMutually,
     *      NonPayingUser,
     *      SelfSuperLike,
     *      DisableProductNetwork,
     *      InteractionNotAvailable,
     *      DiscoverPartyExpired,
     *      DisabledByTopicAgainstUserCreation,
     *      EncounterBadgeNotAchieved,
     *      RegistrationStep,
     *      AuthenticationStep
     */
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
    /**
     * True if user sent a Super Like to the current user
     */
    val isSuperLikeReceived: Boolean,
    /**
     * Returns the date of the Super Like interaction sent from user current user or null
     */
    @Serializable(with = InstantSerializer::class)
    val lastSuperLikeReceivedDate: Instant? = null,
    val latestReceivedSuperLikeCoreContext: CoreContext? = null,
    val latestReceivedSuperLikeContextMediaState: ContextItemState? = null,
    /**
     * Returns BLOB or null
     */
    val latestReceivedSuperLikeContextMediaContent: String? = null,
    /**
     * Returns an empty string, a name or null
     */
    val latestReceivedSuperLikeContextMediaUri: String? = null,
    /**
     * True if the current user sent a Like Plus to user
     */
    val isLikePlusSent: Boolean,
    /**
     * Determines whether the current user can send a Like Plus interaction to user
     */
    val canSendLikePlus: Boolean? = null,
    /**
     * Returns one of them:
     * None,
     * All,
     * LikePlusEnabledByPreference,
     * FlickType,
     * AlreadySent,
     * ReceivedFrom,
     * AlreadyMatch,
     * LikePlusNotReceivedFrom,
     * BlockedOne,
     * BlockedMutually,
     * NonPayingUser,
     * SelfLikePlus,
     * DisableProductNetwork,
     * InteractionNotAvailable,
     * DiscoverPartyExpired,
     * DisabledByTopicAgainstUserCreation,
     * EncounterBadgeNotAchieved,
     * RegistrationStep,
     * AuthenticationStep
     */
    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
    /**
     * True if user sent a Like Plus to the current user
     */
    val isLikePlusReceived: Boolean,
    /**
     * Returns the date of the Like Plus interaction sent from user to current user or null
     */
    @Serializable(with = InstantSerializer::class)
    val lastLikePlusReceivedDate: Instant? = null,
    val latestReceivedLikePlusCoreContext: CoreContext? = null,
    val latestReceivedLikePlusContextMediaState: ContextItemState? = null,
    /**
     * Returns BLOB or null
     */
    val latestReceivedLikePlusContextMediaContent: String? = null,
    /**
     * Returns an empty string, a name or null
     */
    val latestReceivedLikePlusContextMediaUri: String? = null,
    /**
     * Determines whether user is from a top-spot
     */
    val isFromTopSpot: Boolean,
    /**
     * Determines what top-spot type the other user is from
     */
    val topSpotType: TopSpotTypes? = null,
    val canViewReceivedInteractions: Boolean,
    val isDateMatch: Boolean? = null,
    val sentIntent: Intent? = null,
    val receivedIntent: Intent? = null,
    val mutualIntent: MutualIntent? = null,
    val interactionContext: MatchesInteractionContext? = null,
)
