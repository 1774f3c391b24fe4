/*
 * Wraps another ChatRepository and passes every property and call through to it unchanged, adding
 * early-engagement reporting to two calls. A message the delegate actually sends is reported to
 * the facade. When the delegate reports a conversation as read, its current message list is
 * reduced to settled text turns and handed to the facade. The facade is called only after the
 * delegate call returns a success result.
 */
package com.aa.swipe.bode.messaging

import app.chat.ChatRepository
import app.chat.turns.ChatTurn
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade
import app.conversation.model.ConnectionState
import conversation.Message
import app.conversation.model.MessageStatus
import app.conversation.model.MessageThread
import conversation.MessageType
import kotlinx.coroutines.flow.StateFlow

class EarlyEngagementChatRepository(
    private val delegate: ChatRepository,
    private val earlyEngagementFacade: EarlyEngagementFacade
) : ChatRepository {
    override val enabled: StateFlow<Boolean> get() = delegate.enabled
    override val conversationState: StateFlow<MessageThread> get() = delegate.conversationState
    override val messages: StateFlow<List<Message>> get() = delegate.messages
    override val isTyping: StateFlow<Boolean> get() = delegate.isTyping
    override val isLoading: StateFlow<Boolean> get() = delegate.isLoading
    override val isMuted: StateFlow<Boolean> get() = delegate.isMuted
    override val isConnected: StateFlow<ConnectionState> get() = delegate.isConnected

    override fun isDisplayable(message: Message): Boolean {
        return delegate.isDisplayable(message)
    }

    /**
     * A null from the delegate means nothing was sent, so the facade is skipped; the facade gets
     * the caller's original text, not a field of the returned message.
     */
    override suspend fun sendMessage(text: String): Message? {
        val message = delegate.sendMessage(text)
        if (message != null) {
            earlyEngagementFacade.onMessageSent(message.conversationId, text, message.id)
        }
        return message
    }

    override suspend fun sendTextMessage(conversationId: String, text: String) {
        delegate.sendTextMessage(conversationId, text)
    }

    override suspend fun getMessage(messageId: String): Message? {
        return delegate.getMessage(messageId)
    }

    override suspend fun markRead(conversationId: String, currentUserId: String): Boolean {
        val marked = delegate.markRead(conversationId, currentUserId)
        if (marked) {
            // Uses the delegate's current messages snapshot as it stands now, not a list fetched
            // for conversationId.
            val messages = delegate.messages.value.toSentTextPreviews()
            earlyEngagementFacade.onConversationRead(
                conversationId = conversationId,
                messages = messages
            )
        }
        return marked
    }

    override suspend fun getDraft(conversationId: String): String? {
        return delegate.getDraft(conversationId)
    }

    override suspend fun clearConversation(conversationId: String) {
        delegate.clearConversation(conversationId)
    }

    override suspend fun isSynced(): Boolean {
        return delegate.isSynced()
    }

    override suspend fun isOnline(): Boolean {
        return delegate.isOnline()
    }

    /**
     * Keeps only TEXT messages whose status is neither PENDING nor FAILED, and reduces each to its
     * id and fromMe flag. For example, a sent text, a failed text and an image yield one ChatTurn.
     * As a member extension, it can only be called within this class's scope.
     */
    fun List<Message>.toSentTextPreviews(): List<ChatTurn> {
        return filter { message ->
            message.type == MessageType.TEXT &&
                message.status != MessageStatus.PENDING &&
                message.status != MessageStatus.FAILED
        }
            .map { message ->
                ChatTurn(
                    id = message.id,
                    fromMe = message.fromMe
                )
            }
    }
}
