package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.CanSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendMessageReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.ContextItemState
import com.e2p.network._openapigen.interaction._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.interaction._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class MatchesSummaryGetResponseItem @JvmOverloads constructor(
        @SerialName("userId") private val userId: String,
        @SerialName("isMutual") private val isMutual: Boolean,
        @SerialName("willCauseMutual") private val willCauseMutual: Boolean?,
        @SerialName("firstMutualInteractionDate") private val firstMutualInteractionDate: Instant?,
        @SerialName("lastInteractionDate") private val lastInteractionDate: Instant?,
        @SerialName("isUserLikeSent") private val isUserLikeSent: Boolean,
        @SerialName("lastUserLikeSentDate") private val lastUserLikeSentDate: Instant?,
        @SerialName("canSendUserLike") private val canSendUserLike: Boolean?,
        @SerialName("cannotSendUserLikeReason") private val cannotSendUserLikeReason: CannotSendUserLikeReason?,
        @SerialName("isMessageSent") private val isMessageSent: Boolean,
        @SerialName("lastMessageSentDate") private val lastMessageSentDate: Instant?,
        @SerialName("lastMessageSentType") private val lastMessageSentType: InteractionMessageType?,
        @SerialName("canSendMessage") private val canSendMessage: Boolean?,
        @SerialName("willAllowSendMessageAfterMutual") private val willAllowSendMessageAfterMutual: Boolean,
        @SerialName("cannotSendMessageReason") private val cannotSendMessageReason: CannotSendMessageReason?,
        @SerialName("canSendMessageReason") private val canSendMessageReason: CanSendMessageReason?,
        @SerialName("isUserLikeReceived") private val isUserLikeReceived: Boolean,
        @SerialName("lastUserLikeReceivedDate") private val lastUserLikeReceivedDate: Instant?,
        @SerialName("latestReceivedUserLikeCoreContext")
        private val latestReceivedUserLikeCoreContext: CoreContext? = null,
        @SerialName("latestReceivedUserLikeContextMediaState")
        private val latestReceivedUserLikeContextMediaState: ContextItemState? = null,
        @SerialName("latestReceivedUserLikeContextMediaContent")
        private val latestReceivedUserLikeContextMediaContent: String? = null,
        @SerialName("latestReceivedUserLikeContextMediaUri")
        private val latestReceivedUserLikeContextMediaUri: String? = null,
        @SerialName("latestReceivedUserLikeReactionTypeId") private val latestReceivedUserLikeReactionTypeId: Int,

        @SerialName("isMessageReceived") private val isMessageReceived: Boolean,
        @SerialName("receivedMessageCount") private val receivedMessageCount: Int? = null,
        @SerialName("lastMessageReceivedDate") private val lastMessageReceivedDate: Instant? = null,
        @SerialName("lastMessageReceivedId") private val lastMessageReceivedId: Int? = null,
        @SerialName("messageToDisplayId") private val messageToDisplayId: Int? = null,
        @SerialName("lastMessageReceivedType") private val lastMessageReceivedType: InteractionMessageType? = null,
        @SerialName("latestReceivedMessageCoreContext") private val latestReceivedMessageCoreContext: CoreContext? = null,
        @SerialName("latestReceivedMessageContextMediaState") private val latestReceivedMessageContextMediaState: ContextItemState? = null,
        @SerialName("latestReceivedMessageContextMediaContent") private val latestReceivedMessageContextMediaContent: String? = null,
        @SerialName("latestReceivedMessageContextMediaUri") private val latestReceivedMessageContextMediaUri: String? = null,
        @SerialName("isNoteSent") private val isNoteSent: Boolean,
        @SerialName("lastNoteSentDate") private val lastNoteSentDate: Instant? = null,
        @SerialName("isNoteReceived") private val isNoteReceived: Boolean,
        @SerialName("lastNoteReceivedDate") private val lastNoteReceivedDate: Instant? = null,
        @SerialName("isSuperLikeSent") private val isSuperLikeSent: Boolean,
        @SerialName("canSendSuperLike") private val canSendSuperLike: Boolean? = null,
        @SerialName("cannotSendSuperLikeReason") private val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
        @SerialName("isSuperLikeReceived") private val isSuperLikeReceived: Boolean,
        @SerialName("lastSuperLikeReceivedDate") private val lastSuperLikeReceivedDate: Instant? = null,
        @SerialName("latestReceivedSuperLikeCoreContext") private val latestReceivedSuperLikeCoreContext: CoreContext? = null,
        @SerialName("latestReceivedSuperLikeContextMediaState") private val latestReceivedSuperLikeContextMediaState: ContextItemState? = null,
        @SerialName("latestReceivedSuperLikeContextMediaContent") private val latestReceivedSuperLikeContextMediaContent: String? = null,
        @SerialName("latestReceivedSuperLikeContextMediaUri") private val latestReceivedSuperLikeContextMediaUri: String? = null,
        @SerialName("isLikePlusSent") private val isLikePlusSent: Boolean,
        @SerialName("canSendLikePlus") private val canSendLikePlus: Boolean? = null,
        @SerialName("cannotSendLikePlusReason") private val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
        @SerialName("isLikePlusReceived") private val isLikePlusReceived: Boolean,
        @SerialName("lastLikePlusReceivedDate") private val lastLikePlusReceivedDate: Instant? = null,
        @SerialName("latestReceivedLikePlusCoreContext") private val latestReceivedLikePlusCoreContext: CoreContext? = null,
        @SerialName("latestReceivedLikePlusContextMediaState") private val latestReceivedLikePlusContextMediaState: ContextItemState? = null,
        @SerialName("latestReceivedLikePlusContextMediaContent") private val latestReceivedLikePlusContextMediaContent: String? = null,
        @SerialName("latestReceivedLikePlusContextMediaUri") private val latestReceivedLikePlusContextMediaUri: String? = null,

        // --- Top Spot Info ---
        @SerialName("isFromTopSpot") private val isFromTopSpot: Boolean,
        @SerialName("topSpotType") private val topSpotType: TopSpotTypes? = null,

        // --- Access Rights ---
        @SerialName("canViewReceivedInteractions") private val canViewReceivedInteractions: Boolean,

        // --- Date Match Info ---
        @SerialName("isDateMatch") private val isDateMatch: Boolean? = null,

        @SerialName("sentIntent") private val sentIntent: Intent? = null,
        @SerialName("receivedIntent") private val receivedIntent: Intent? = null,
        @SerialName("mutualIntent") private val mutualIntent: MutualIntent? = null,

        @SerialName("interactionContext") private val interactionContext: MatchesInteractionContext? = null
) {
        // Written out by hand because the class is not a data class, so nothing generates it. The
        // fields appear in constructor order, one "name=value" pair each, and a new constructor
        // parameter does not show up here unless it is added to this string. Instant values print
        // through their own toString. Enums print their constant names, and nested CoreContext and
        // MatchesInteractionContext values print through whatever toString those types define.
        // Null fields print as "null" rather than being skipped, so a decoded payload with only
        // the required keys still lists every field. For example, it starts
        // "MatchesSummaryGetResponseItem(userId=…, isMutual=false, willCauseMutual=null, …". The
        // media content and URI strings are included verbatim, with no truncation.
        override fun toString(): String =
                "MatchesSummaryGetResponseItem(userId=$userId, isMutual=$isMutual, willCauseMutual=$willCauseMutual" +
                        ", firstMutualInteractionDate=$firstMutualInteractionDate, lastInteractionDate=$lastInteractionDate" +
                        ", isUserLikeSent=$isUserLikeSent, lastUserLikeSentDate=$lastUserLikeSentDate" +
                        ", canSendUserLike=$canSendUserLike, cannotSendUserLikeReason=$cannotSendUserLikeReason" +
                        ", isMessageSent=$isMessageSent, lastMessageSentDate=$lastMessageSentDate" +
                        ", lastMessageSentType=$lastMessageSentType, canSendMessage=$canSendMessage" +
                        ", willAllowSendMessageAfterMutual=$willAllowSendMessageAfterMutual" +
                        ", cannotSendMessageReason=$cannotSendMessageReason, canSendMessageReason=$canSendMessageReason" +
                        ", isUserLikeReceived=$isUserLikeReceived, lastUserLikeReceivedDate=$lastUserLikeReceivedDate" +
                        ", latestReceivedUserLikeCoreContext=$latestReceivedUserLikeCoreContext" +
                        ", latestReceivedUserLikeContextMediaState=$latestReceivedUserLikeContextMediaState" +
                        ", latestReceivedUserLikeContextMediaContent=$latestReceivedUserLikeContextMediaContent" +
                        ", latestReceivedUserLikeContextMediaUri=$latestReceivedUserLikeContextMediaUri" +
                        ", latestReceivedUserLikeReactionTypeId=$latestReceivedUserLikeReactionTypeId" +
                        ", isMessageReceived=$isMessageReceived" +
                        ", receivedMessageCount=$receivedMessageCount" +
                        ", lastMessageReceivedDate=$lastMessageReceivedDate" +
                        ", lastMessageReceivedId=$lastMessageReceivedId" +
                        ", messageToDisplayId=$messageToDisplayId" +
                        ", lastMessageReceivedType=$lastMessageReceivedType" +
                        ", latestReceivedMessageCoreContext=$latestReceivedMessageCoreContext" +
                        ", latestReceivedMessageContextMediaState=$latestReceivedMessageContextMediaState" +
                        ", latestReceivedMessageContextMediaContent=$latestReceivedMessageContextMediaContent" +
                        ", latestReceivedMessageContextMediaUri=$latestReceivedMessageContextMediaUri" +
                        ", isNoteSent=$isNoteSent" +
                        ", lastNoteSentDate=$lastNoteSentDate" +
                        ", isNoteReceived=$isNoteReceived" +
                        ", lastNoteReceivedDate=$lastNoteReceivedDate" +
                        ", isSuperLikeSent=$isSuperLikeSent" +
                        ", canSendSuperLike=$canSendSuperLike" +
                        ", cannotSendSuperLikeReason=$cannotSendSuperLikeReason" +
                        ", isSuperLikeReceived=$isSuperLikeReceived" +
                        ", lastSuperLikeReceivedDate=$lastSuperLikeReceivedDate" +
                        ", latestReceivedSuperLikeCoreContext=$latestReceivedSuperLikeCoreContext" +
                        ", latestReceivedSuperLikeContextMediaState=$latestReceivedSuperLikeContextMediaState" +
                        ", latestReceivedSuperLikeContextMediaContent=$latestReceivedSuperLikeContextMediaContent" +
                        ", latestReceivedSuperLikeContextMediaUri=$latestReceivedSuperLikeContextMediaUri" +
                        ", isLikePlusSent=$isLikePlusSent" +
                        ", canSendLikePlus=$canSendLikePlus" +
                        ", cannotSendLikePlusReason=$cannotSendLikePlusReason" +
                        ", isLikePlusReceived=$isLikePlusReceived" +
                        ", lastLikePlusReceivedDate=$lastLikePlusReceivedDate" +
                        ", latestReceivedLikePlusCoreContext=$latestReceivedLikePlusCoreContext" +
                        ", latestReceivedLikePlusContextMediaState=$latestReceivedLikePlusContextMediaState" +
                        ", latestReceivedLikePlusContextMediaContent=$latestReceivedLikePlusContextMediaContent" +
                        ", latestReceivedLikePlusContextMediaUri=$latestReceivedLikePlusContextMediaUri" +
                        ", isFromTopSpot=$isFromTopSpot" +
                        ", topSpotType=$topSpotType" +
                        ", canViewReceivedInteractions=$canViewReceivedInteractions" +
                        ", isDateMatch=$isDateMatch" +
                        ", sentIntent=$sentIntent" +
                        ", receivedIntent=$receivedIntent" +
                        ", mutualIntent=$mutualIntent" +
                        ", interactionContext=$interactionContext" + ")"
}
