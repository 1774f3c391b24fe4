package io.wondrous.sns.data

import androidx.paging.PagedList
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestion
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionContext
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionType

/**
 * Chat inbox, realtime messages, suggestions and conversation actions, all returned as RxJava
 * types: Flowable for ongoing streams, Completable for one-shot actions.
 */
interface SharedChatRepository {

    /**
     * Get the chat inbox conversation list
     */
    fun chatList(): Flowable<List<SharedChatConversation>>

    /**
     * Request a refresh of the chat inbox
     */
    fun requestInboxRefresh(): Completable

    /**
     * Get current inbox requests
     */
    fun inboxRequests(): Flowable<PagedList<SharedChatConversation>>

    /**
     * Get current P2P and Public messages.
     * Emit as events are generated.
     */
    fun messages(): Flowable<SharedChatRealtimeMessage>

    /**
     * Get P2P or Public messages for a given conversation.
     * Emit as events are generated.
     */
    fun messages(conversationId: String): Flowable<SharedChatRealtimeMessage>

    /**
     * Returns the conversation with the sender
     */
    fun getConversationFromSender(senderId: String): Maybe<SharedChatConversation>

    /**
     * Get [io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestion]s available for a given
     * [io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionContext] and
     * [io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionType]. If a [ChatSuggestionType] is not
     * provided it will return all available [ChatSuggestion]s for the given context
     * @param context Chat context
     * @param type Chat suggestion type
     */
    fun chatSuggestions(
        context: ChatSuggestionContext,
        type: ChatSuggestionType?
    ): Single<List<ChatSuggestion>>

    /**
     * Mark a given single or multi conversation messages as read
     */
    fun markConversationsAsRead(vararg conversationIds: String): Completable

    /**
     * Mark the conversations with the given users as read
     */
    fun markConversationsAsReadFromUserId(vararg userIds: String): Completable

    /**
     * Sends a single realtime chat message.
     */
    fun sendMessage(
        recipientId: TmgUserId,
        text: String,
        location: String?,
        source: String?
    ): Completable

    /**
     * Mutes the given requests
     * for a total of [duration] milliseconds
     * Set this param to null in order to mute requests indefinitely
     */
    fun muteRequests(
        duration: Long?,
        vararg requests: SharedChatConversation
    ): Completable

    /**
     * Deletes the given conversations
     */
    fun deleteConversations(vararg requests: SharedChatConversation): Completable

    /**
     * Overload of deleteConversations keyed by sender id. Both overloads are vararg, so a call
     * with no arguments cannot choose between them.
     */
    fun deleteConversations(vararg senderIds: String): Completable

    /**
     * Removes every chat record rather than selected conversations. includeProfiles has no
     * default, so each caller has to choose it.
     */
    fun deleteAllChatRecords(includeProfiles: Boolean): Completable

}
