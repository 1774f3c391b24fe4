/*
 * Holds the interaction context, sender message, chat bubble item, primary photo URL and like-plus
 * flag of a received card.
 */
package app.chat.received

import chat.message.MessageItem
import com.aa.swipe.network.domains.interactions.model.InteractionContext

data class ReceivedCardData(
    val interactionContext: InteractionContext,
    val messageFromSender: String,
    val chatBubbleItem: MessageItem,
    val primaryPhotoUrl: String,
    val isLikePlusReceived: Boolean
)
