/*
 * An immutable data holder for one connection's history status, decoded and encoded with
 * kotlinx.serialization. It groups the connection's dates and preview texts, the attached media
 * and intents, and, for each kind of outgoing action (user like, message, super like, like plus),
 * a can-send flag paired with a nullable reason. It has no behaviour of its own, and values are
 * replaced only by building a new instance or using the generated copy. Equality and hashCode
 * compare every constructor property.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AffinityConnectionHistoryStatus
import com.e2p.network._openapigen.affinitypresentation._enum.CanSendMessageReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendMessageReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.eepresentation._enum.ContextItemState
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.MessagesMessageTypeResponse
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AffinityConnectionsHistoryStatus @JvmOverloads constructor(

    val connectionHistoryStatus: AffinityConnectionHistoryStatus? = null,

    @Contextual @Serializable(with = InstantSerializer::class)
    val connectionDate: Instant? = null,

    @Contextual @Serializable(with = InstantSerializer::class)
    val lastInteractionDate: Instant? = null,

    val connectionSummaryText: String? = null,

    val yourTurnText: String? = null,

    val messageText: String? = null,

    val communicationType: MessagesMessageTypeResponse? = null,

    val externalPhotoUrl: String? = null,

    val isRff: Boolean,

    val isConversationDeleted: Boolean? = null,

    val receivedMessageCount: Int? = null,

    val userLikeSent: Boolean,

    val canSendUserLike: Boolean,

    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,

    val messageSent: Boolean,

    val messageReceived: Boolean,

    val canSendMessage: Boolean,

    val willAllowSendMessageAfterMutual: Boolean,

    val cannotSendMessageReason: CannotSendMessageReason? = null,

    val canSendMessageReason: CanSendMessageReason? = null,

    val noteSent: Boolean,

    val noteReceived: Boolean,

    val canSendSuperLike: Boolean,

    val superLikeReceived: Boolean,

    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,

    val canSendLikePlus: Boolean,

    val likePlusReceived: Boolean,

    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,

    val willCauseMutual: Boolean? = null,

    val isMutual: Boolean? = null,

    val isFromTopSpot: Boolean,

    val mediaType: ContextItemType? = null,

    val mediaState: ContextItemState? = null,

    val mediaContent: String? = null,

    val sentIntent: Intent? = null,

    val receivedIntent: Intent? = null,

    val mutualIntent: MutualIntent? = null,

    val interactionContext: MatchesInteractionContext? = null,

    val latestReceivedUserLikeReactionTypeId: Int,

    val latestReceivedUserLikeReactionText: String? = null

)
