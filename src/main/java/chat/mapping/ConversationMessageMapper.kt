package chat.mapping

import app.conversation.model.ConnectionState
import app.conversation.model.ConversationTipModel
import app.conversation.model.Message2
import app.conversation.model.MessageStatus
import app.conversation.model.MessageThread
import app.conversation.model.MessageType
import app.conversation.model.MutualIntentType
import app.conversation.model.Reaction
import app.conversation.model.TipKind
import com.e2p.network._openapigen.eepresentation._api.ConversationTipsGetResponseItem
import com.e2p.network._openapigen.eepresentation._api.EEPresentationMessagesHistoryGetResponse
import com.e2p.network._openapigen.eepresentation._api.EEPresentationMessagesHistoryGetResponseItem
import com.e2p.network._openapigen.eepresentation._enum.InteractionDirection
import com.e2p.network._openapigen.eepresentation._enum.InteractionType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.eepresentation._enum.TipType
import com.e2p.network._openapigen.interaction._api.MessagesPostRequest
import kotlinx.collections.immutable.toImmutableList
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Handles mapping of all messages-related domain models and api contracts.
 * Links chat application model to remote service representations.
 */
public class ConversationMessageMapper internal constructor(
	private val clock: Clock,
	private val mapMessageContextContent: ContextContentMapper,
) {

	/**
	 * Maps conversationConnectionState API response to domain [ConnectionState].
	 */
	public fun toMessagesPage(
		response: EEPresentationMessagesHistoryGetResponse
	): ConnectionState {
		// A null tips list becomes an empty list rather than null.
		return ConnectionState(
			tips = response.conversationTips
				?.map { tip -> mapTip(tip) }
				.orEmpty()
				.toImmutableList(),
			shouldShowSafetyNudge = response.shouldShowSafetyCenterNudge,
			shouldShowBackgroundCheckNotification = response.shouldShowBackgroundCheckNotification,
			isEligibleForAntiGhostingAd = response.isEligibleForAntiGhostingAd,
			mutualIntentType = response.mutualIntent?.let { intent -> mapMutualIntent(intent) },
			totalItemsCount = response.totalItems
		)
	}

	/**
	 * Maps the message history response into the conversation thread and its messages.
	 */
	public fun toConversationAndMessages(
		response: EEPresentationMessagesHistoryGetResponse,
		currentUserId: String,
		conversationId: String
	): Pair<MessageThread, List<Message2>> {
		// An empty userId is treated like a missing one, so both fall back to conversationId.
		val resolvedUserId = response.userId?.takeIf { throwaway -> throwaway.isNotEmpty() }
			?: conversationId

		val conversation = MessageThread(
			conversationId = conversationId,
			userHandle = response.handle ?: "",
			photoUri = response.primaryPhotoUri,
			isSelfieVerified = response.isSelfieVerified ?: false,
			userId = resolvedUserId,
			isMatch = response.isMutual,
			hasSuperLike = response.isSuperLikeReceived,
			hasLikePlus = response.isLikePlusReceived,
			onlineStatus = response.onlineStatus,
			hasTopSpot = response.isFromTopSpot == true,
			canSendMessage = response.canSendMessage
		)

		// A null items list yields no messages, and the response order is kept.
		val messages = response.items
			?.map { contractItem ->
				toChatMessage(
					item = contractItem,
					currentUserId = currentUserId,
					conversationId = conversationId
				)
			}.orEmpty()

		return Pair(conversation, messages)
	}

	/**
	 * Builds a [MessagesPostRequest] for sending a text message.
	 *
	 * @param text The message text to send.
	 * @param recipientUserId The recipient's user ID.
	 * @return The API request object.
	 */
	public fun buildMessagePostRequest(
		text: String,
		recipientUserId: String,
	): MessagesPostRequest {
		// The arguments are positional, so their order must match the MessagesPostRequest
		// constructor. Only the recipient and text vary here.
		return MessagesPostRequest(
			recipientUserId,
			text,
			null,
			null,
			null,
			null,
			false,
			false,
		)
	}

	/**
	 * Maps a single history item to domain [Message2].
	 */
	public fun toChatMessage(
		item: EEPresentationMessagesHistoryGetResponseItem,
		currentUserId: String,
		conversationId: String
	): Message2 {
		// Any other direction, including null, is treated as incoming.
		val isSent = item.direction == InteractionDirection.Sent
		val reaction = mapMessageContextContent.mapContent(item)
		// messageType depends on the reaction. A reaction makes the message TEXT even for
		// SuperLike or Like items, and a Note with text is TEXT even though Note is a system type.
		val messageType = messageType(item, reaction)
		val resolvedText = when {
			// reaction message: prefer actual user typed message over the system 'replied to' text
			reaction != null -> {
				// A non-null reaction guarantees a non-empty reactionText, so this branch never
				// yields an empty string.
				item.message?.takeIf { text -> text.isNotEmpty() } ?: reaction.reactionText
			}
			messageType == MessageType.SYSTEM -> {
				// System items show reactionText first, then message, and only then an empty
				// string.
				item.reactionText?.takeIf { text -> text.isNotEmpty() } ?: item.message ?: ""
			}
			else -> item.message ?: ""
		}

		// Incoming messages take conversationId as the sender id. A missing sentDate becomes the
		// current time, so repeated mappings of the same item can differ.
		return Message2(
			messageId = item.interactionId.toString(),
			content = resolvedText,
			senderId = if (isSent) currentUserId else conversationId,
			recipientId = if (isSent) conversationId else currentUserId,
			sentDate = item.sentDate ?: clock.now(),
			isSent = isSent,
			receiptState = receiptState(item, isSent),
			messageType = messageType,
			hasRecipientRead = item.hasRecipientRead,
			receiptDate = item.recipientReadDate,
			contextContent = reaction,
		)
	}

	/**
	 * Maps hasRecipientRead to a receipt state.
	 * Outgoing messages: read receipt tracks message recipient read status.
	 * Incoming messages are always treated as read.
	 */
	private fun receiptState(
		item: EEPresentationMessagesHistoryGetResponseItem,
		isSent: Boolean
	): MessageStatus {
		// Incoming messages are READ whatever hasRecipientRead says.
		if (!isSent) {
			return MessageStatus.READ
		}

		// A null hasRecipientRead counts as unread, so the message stays SENT.
		return if (item.hasRecipientRead == true) {
			MessageStatus.READ
		} else {
			MessageStatus.SENT
		}
	}

	/**
	 * Determines the [MessageType] based on the item's content hints.
	 * If the item has contextContent or note type with text it's a regular message.
	 * System types (Note, SuperLike, LikePlus, Like) are system messages.
	 */
	private fun messageType(
		item: EEPresentationMessagesHistoryGetResponseItem,
		contextContent: Reaction?
	): MessageType {

		// if item has context content (photo/topic reaction) it's a regular message
		if (contextContent != null) return MessageType.TEXT

		// note with text is a regular message despite the note type classification
		if (item.type == InteractionType.Note && !item.message.isNullOrEmpty()) return MessageType.TEXT

		// interaction types indicate system actions
		if (item.type in systemInteractionTypes) return MessageType.SYSTEM

		// Reached for a null type or any type outside systemInteractionTypes.
		return MessageType.TEXT
	}

	private fun mapMutualIntent(mutualIntent: MutualIntent): MutualIntentType {
		// The when is exhaustive without else, so a new MutualIntent value stops compilation until
		// it is mapped.
		return when (mutualIntent) {
			MutualIntent.Social -> MutualIntentType.SOCIAL
			MutualIntent.Dating -> MutualIntentType.DATING
			MutualIntent.Mixed -> MutualIntentType.MIXED
		}
	}

	private fun mapTip(data: ConversationTipsGetResponseItem): ConversationTipModel {
		return ConversationTipModel(
			id = data.tipID,
			tipKind = data.tipType?.let { type -> mapTipType(type) },
			heading = data.heading,
			subHeading = data.subHeading,
			content = data.content,
			imageUrl = data.imageUrl,
		)
	}

	private fun mapTipType(tipType: TipType): TipKind {
		// The when is exhaustive without else, so a new TipType value stops compilation until it
		// is mapped.
		return when (tipType) {
			TipType.CTA -> TipKind.CTA
			TipType.ExpertTip -> TipKind.EXPERT_TIP
		}
	}

	public companion object {

		/** Interaction types that represent system/engagement notes */
		private val systemInteractionTypes = setOf(
			InteractionType.Note,
			InteractionType.SuperLike,
			InteractionType.LikePlus,
			InteractionType.Like
		)
	}
}
