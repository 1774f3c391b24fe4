/*
 * Declares the Room queries over three shared-chat tables: conversations, their messages, and user
 * refs linking each conversation to its users. Writes return Completable or run on the caller's
 * thread, and lookups by id return Maybe, which completes empty when no row matches. Sender-based
 * operations reach conversations through the user-ref table, so they only see links still stored
 * there. Conversations reference their last message under a cascade, so deleting messages can
 * remove conversations as well.
 */
package io.wondrous.sns.data.sharedchat.store

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverter
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
abstract class SharedChatDao {

    /**
     * Lets Room store the message type as its type string; null passes through as null in both
     * directions.
     */
    class Converters {
        @TypeConverter
        fun messageTypeToString(type: TmgSharedMessageType?): String? = type?.type

        @TypeConverter
        fun stringToMessageType(type: String?): TmgSharedMessageType? = TmgSharedMessageType.fromValue(type)
    }

    /**
     * Paged request conversations, newest timestamp first; Room backs the factory with the
     * conversations table and invalidates its sources when that table changes.
     */
    @Query("SELECT * FROM shared_chat_conversations WHERE is_request = 1 ORDER BY timestamp DESC")
    abstract fun getRequestConversations(): DataSource.Factory<Int, TmgSharedChatWithData>

    /**
     * REPLACE deletes a clashing row and then inserts the new one, so an id already stored is
     * overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertConversations(vararg conversations: TmgSharedChatConversation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessages(vararg messages: TmgDbSharedChatMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserRefs(vararg userRefs: TmgSharedChatUserRef)

    @Query("UPDATE shared_chat_conversations SET is_read = 1 WHERE id  IN (:conversationIds)")
    abstract fun markConversationsRead(conversationIds: List<String>): Completable

    @Query("UPDATE shared_chat_conversations SET is_read = 1 WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (:senderIds))")
    abstract fun markConversationsReadBySenderIds(senderIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_messages")
    abstract fun deleteAllMessages(): Completable

    @Query("DELETE FROM shared_chat_user_ref WHERE conversation_id IN (:conversationIds)")
    abstract fun deleteUserRefsByConversationIds(conversationIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_user_ref WHERE user_id IN (:senderIds)")
    abstract fun deleteUserRefsBySenderIds(senderIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_user_ref")
    abstract fun deleteAllUserRefs(): Completable

    @Query("DELETE FROM shared_chat_messages WHERE conversation_id IN (:conversationIds)")
    abstract fun deleteMessagesByConversationIds(conversationIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_conversations WHERE id IN (:conversationIds)")
    abstract fun deleteConversationsByIds(conversationIds: List<String>): Completable

    /**
     * Must run before the user refs for these senders are deleted; once they are gone the subquery
     * finds no conversation ids and nothing is removed.
     */
    @Query("DELETE FROM shared_chat_conversations WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (:senderIds))")
    abstract fun deleteConversationsBySenderIds(senderIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_messages WHERE sender_id IN (:senderIds)")
    abstract fun deleteMessagesBySenderIds(senderIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_conversations")
    abstract fun deleteAllConversations(): Completable

    @Query("SELECT message_count FROM shared_chat_conversations WHERE id = :conversationId")
    abstract fun getMessageCount(conversationId: String): Maybe<Int>

    /**
     * LIMIT 1 returns at most one conversation even when the sender is linked to several, and with
     * no ORDER BY which one is not fixed.
     */
    @Query("SELECT * FROM shared_chat_conversations WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id =:senderId) LIMIT 1")
    abstract fun getConversationsForSender(senderId: String): Maybe<TmgSharedChatWithData>

    /**
     * Not wrapped in Completable, so it runs at once on the calling thread, which lets it sit
     * inside a runInTransaction block.
     */
    @Query("DELETE FROM shared_chat_conversations WHERE is_request = 1")
    abstract fun deleteRequestConversations()

    /**
     * The Boolean column comes back as 1 for read and 0 for unread.
     */
    @Query("SELECT is_read FROM shared_chat_conversations WHERE id = :conversationId")
    abstract fun getReadState(conversationId: String): Maybe<Int>

}
