package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.CanSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.ContextItemState
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class MatchesSummaryGetResponseItem @JvmOverloads constructor(
    public val userId: String,

    @Deprecated(message = "API properties marked as deprecated will be removed in a future API version.", level = DeprecationLevel.WARNING)
    public val isMatchSeenByUser: Boolean,

    /** Optional property */
    public val canSendUserLikeWithId: Boolean? = null,

    /** Optional property */
    public val sentUserLikeAt: Instant? = null,

    /** Optional property */
    public val receivedUserLikeAt: Instant? = null,

    @Deprecated(message = "API properties marked as deprecated will be removed in a future API version.", level = DeprecationLevel.WARNING)
    public val canSendExtraMessages: Boolean,

    /** Optional property */
    public val canReceiveMessageFrom: Instant? = null,

    /** Optional property */
    public val canSendExtraMessagesFrom: Boolean? = null,

    /** Optional property */
    public val cannotSendUserLikeWithIdReason: CannotSendUserLikeReason? = null,

    public val acceptedUserLikeIntroductionMessage: Boolean,

    /** Optional property */
    public val acceptedUserLikeIntroductionMessageAt: Instant? = null,

    /** Optional property */
    public val receivedUserLikeIntroductionMessageType: InteractionMessageType? = null,

    /** Optional property */
    public val receivedUserLikeIntroductionMessageViaPaidService: Boolean? = null,

    public val isNewMessageForUser: Boolean,

    /** Optional property */
    public val cannotSendMessageReason: CannotSendMessageReason? = null,

    /** Optional property */
    public val canSendMessageReason: CanSendMessageReason? = null,

    public val readReceiptGiven: Boolean,

    /** Optional property */
    public val receivedReadReceiptAt: Instant? = null,

    /** Provides context to a given interaction. */
    public val context: CoreContext? = null,

    /** Optional property */
    public val state: ContextItemState? = null,

    /** Optional property */
    public val senderLocationId: String? = null,

    /** Optional property */
    public val senderLocationName: String? = null,

    public val sendsSinceReadReceiptCount: Int,

    public val isPinned: Boolean,

    /** Optional property */
    public val formerSentUserLikeId: Int? = null,

    /** Optional property */
    public val canSendUserLikeFrom: Instant? = null,

    /** Optional property */
    public val formerReceivedUserLikeId: Int? = null,

    /** Optional property */
    public val lastMessageId: Int? = null,

    /** Optional property */
    public val introductionMessageType: InteractionMessageType? = null,

    /** Provides context to a given interaction. */
    public val matchContext: CoreContext? = null,

    /** Optional property */
    public val matchContextItemState: ContextItemState? = null,

    /** Optional property */
    public val matchContextId: String? = null,

    /** Optional property */
    public val matchContextVersion: String? = null,

    public val messageTextSent: Boolean,

    /** Optional property */
    public val messageTextSentAt: Instant? = null,

    public val redactedByUser: Boolean,

    /** Optional property */
    public val redactedByUserAt: Instant? = null,

    public val isSpam: Boolean,

    /** Optional property */
    public val filteredByProfanity: Boolean? = null,

    /** Optional property */
    public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,

    public val hasFormerSuperLike: Boolean,

    /** Optional property */
    public val formerSuperLikeSentAt: Instant? = null,

    /** Provides context to a given interaction. */
    public val superLikeContext: CoreContext? = null,

    /** Optional property */
    public val superLikeState: ContextItemState? = null,

    /** Optional property */
    public val superLikeContextId: String? = null,

    /** Optional property */
    public val superLikeContextVersion: String? = null,

    public val hasFormerLikePlus: Boolean,

    /** Optional property */
    public val likePlusSenderIsPrePaid: Boolean? = null,

    /** Optional property */
    public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,

    public val hasFormerSuperLikeRecipient: Boolean,

    /** Optional property */
    public val formerSuperLikeRecipientSentAt: Instant? = null,

    /** Optional property */
    public val formerLikePlusReceivedAt: Instant? = null,

    /** Provides context to a given interaction. */
    public val likePlusContext: CoreContext? = null,

    /** Optional property */
    public val likePlusState: ContextItemState? = null,

    /** Optional property */
    public val likePlusContextId: String? = null,

    public val isMuted: Boolean,

    /** Optional property */
    public val mutedAt: Instant? = null,

    public val isArchived: Boolean,

    /** Optional property */
    public val archivedAt: Instant? = null,

    /** Optional property */
    public val lastMessageSentAt: Instant? = null,

    /** Optional property */
    public val lastMessageReceivedAt: Instant? = null,

    /** Optional property */
    public val lastMessageType: InteractionMessageType? = null,

    /** Optional property */
    public val lastMessageSenderId: String? = null,
) {
    // Kept as an explicit, public Companion so callers can reach the plugin-generated serializer()
    // and attach extension functions to it.
    public companion object
}
