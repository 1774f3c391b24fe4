package app.chat

import app.conversation.model.ConnectionState
import app.conversation.model.Message2
import app.conversation.model.MessageThread
import lu.P_2

/**
 * Members returning P_2 are plain calls; the suspend members must run inside a coroutine.
 */
interface ChatRepository {
    fun thread(): P_2<MessageThread>
    fun hasMoreMessages(): P_2<Boolean>
    fun canSend(): P_2<Boolean>
    suspend fun getOtherUserId(conversationId: String): String?
    suspend fun refreshThreads(): Boolean
    suspend fun hasPendingMessages(): Boolean
    fun connectionState(): P_2<ConnectionState>
    fun isTyping(): P_2<Boolean>
    fun messages(): P_2<List<Message2>>
    fun isEditable(message: Message2): Boolean
    suspend fun hasUnreadFrom(conversationId: String, currentUserId: String): Boolean
    suspend fun markConversationRead(conversationId: String)
    suspend fun getMessage(messageId: String): Message2?
    fun isSending(): P_2<Boolean>
    /**
     * Unlike sendMessage, this takes no conversation id and returns a Message2.
     */
    suspend fun createMessage(text: String): Message2
    suspend fun sendMessage(conversationId: String, text: String)
}
