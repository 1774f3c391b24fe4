/*
 * Declares the chat contract: state flows for the thread, its messages, connection, typing,
 * sending and whether more messages exist, plus suspend calls that look up, create and send
 * messages and track read state.
 */
package app.chat

import app.conversation.model.ConnectionState
import app.conversation.model.Message2
import app.conversation.model.MessageThread
import kotlinx.coroutines.flow.StateFlow

/**
 * Members returning StateFlow are plain calls; the suspend members must run inside a coroutine.
 */
interface ChatRepository {
    fun thread(): StateFlow<MessageThread>
    fun hasMoreMessages(): StateFlow<Boolean>
    fun canSend(): StateFlow<Boolean>
    suspend fun getOtherUserId(conversationId: String): String?
    suspend fun refreshThreads(): Boolean
    suspend fun hasPendingMessages(): Boolean
    fun connectionState(): StateFlow<ConnectionState>
    fun isTyping(): StateFlow<Boolean>
    fun messages(): StateFlow<List<Message2>>
    /**
     * This is the only member that is neither suspend nor a flow, so plain code can call it
     * directly.
     */
    fun isEditable(message: Message2): Boolean
    suspend fun hasUnreadFrom(conversationId: String, currentUserId: String): Boolean
    suspend fun markConversationRead(conversationId: String)
    suspend fun getMessage(messageId: String): Message2?
    fun isSending(): StateFlow<Boolean>
    suspend fun createMessage(text: String): Message2
    suspend fun sendMessage(conversationId: String, text: String)
}
