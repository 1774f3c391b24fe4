/*
 * Turns messages into chat turns by keeping only dated Message-type entries that were sent or
 * received, ordering them by sent date, and setting isFromMe for sent ones.
 */
package app.chat.turns

import com.aa.swipe.network.domains.interactions.model.AffinityInteractionType
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageDirection

fun List<Message>.toChatTurns(): List<ChatTurn> =
    filter { it.type == AffinityInteractionType.Message && it.sentDate != null }
        .filter { it.direction == MessageDirection.Sent || it.direction == MessageDirection.Received }
        .sortedBy { it.sentDate }
        .map { ChatTurn(id=it.id?.toString(), isFromMe = it.direction == MessageDirection.Sent) }
