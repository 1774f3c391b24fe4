/*
 * Stores shared chat conversations, their messages and the conversation-to-user links in three
 * SQLite tables, and reads them back as TmgSharedChatWithData, each with its last message and its
 * participants' profiles. Inserts go through EntityInsertionAdapter. Updates and deletes go
 * through execute, which expands a "(?*)" list and runs one statement inside inTransaction. Reads
 * go through query, which owns the cursor's lifetime. Completable and Maybe results touch the
 * database only when subscribed. Request conversations are paged by RequestConversationsSource,
 * which reloads when any table it reads changes.
 */
package io.wondrous.sns.data.sharedchat.store

import android.database.Cursor
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Completable
import io.reactivex.Maybe
import io.wondrous.sns.data.db.SnsDbConverters
import io.wondrous.sns.data.db.bindAll
import io.wondrous.sns.data.db.stringOrNull
import io.wondrous.sns.data.profile.TmgMemberDaoImpl

/** SharedChatDao on room-runtime, written the way Room generates it (room-rxjava2 isn't served). */
class SharedChatDaoImpl(private val db: RoomDatabase) : SharedChatDao() {

    /**
     * The message type column is written with messageTypeToString and read back in withData with
     * stringToMessageType.
     */
    private val converters = Converters()

    private val insertConversation = object : EntityInsertionAdapter<TmgSharedChatConversation>(db) {
        // With INSERT OR REPLACE, a row that collides with an existing key replaces the old row
        // instead of failing. Reinserting a conversation therefore overwrites its read state and
        // message count as well.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `shared_chat_conversations` (`id`,`name`,`last_message_id`,`timestamp`,`is_request`,`is_read`,`top_pick`,`matched`,`message_count`) VALUES (?,?,?,?,?,?,?,?,?)"

        // The values are listed in the order of the columns in createQuery, and bindAll receives
        // them in that order. The three dates are stored as text by dateToText, and withData reads
        // them back with textToDate.
        override fun bind(statement: SupportSQLiteStatement, entity: TmgSharedChatConversation) = statement.bindAll(
            listOf(
                entity.id, entity.name, entity.lastMessageId, SnsDbConverters.dateToText(entity.timestamp),
                entity.isRequest, entity.isRead, SnsDbConverters.dateToText(entity.topPick),
                SnsDbConverters.dateToText(entity.matched), entity.messageCount
            )
        )
    }

    private val insertMessage = object : EntityInsertionAdapter<TmgDbSharedChatMessage>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `shared_chat_messages` (`message_id`,`conversation_id`,`sender_id`,`type`,`time_stamp`,`body`) VALUES (?,?,?,?,?,?)"

        // The body JsonElement is stored as JSON text by SnsDbConverters.toJson, and withData
        // reads it back with textToJsonElement.
        override fun bind(statement: SupportSQLiteStatement, entity: TmgDbSharedChatMessage) = statement.bindAll(
            listOf(
                entity.id, entity.conversationId, entity.senderId, converters.messageTypeToString(entity.type),
                SnsDbConverters.dateToText(entity.lastMessageTimeStamp), SnsDbConverters.toJson(entity.body)
            )
        )
    }

    private val insertUserRef = object : EntityInsertionAdapter<TmgSharedChatUserRef>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `shared_chat_user_ref` (`conversation_id`,`user_id`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TmgSharedChatUserRef) =
            statement.bindAll(listOf(entity.conversationId, entity.userId))
    }

    /**
     * Each create() returns a new RequestConversationsSource. After a source invalidates itself,
     * the paging library asks this factory for a fresh one.
     */
    override fun getRequestConversations(): DataSource.Factory<Int, TmgSharedChatWithData> =
        object : DataSource.Factory<Int, TmgSharedChatWithData>() {
            override fun create(): DataSource<Int, TmgSharedChatWithData> = RequestConversationsSource()
        }

    /**
     * The whole vararg batch is inserted in one transaction, so if any row fails, none of the
     * batch is committed.
     */
    override fun insertConversations(vararg conversations: TmgSharedChatConversation) =
        inTransaction { insertConversation.insert(conversations) }

    override fun insertMessages(vararg messages: TmgDbSharedChatMessage) = inTransaction { insertMessage.insert(messages) }

    override fun insertUserRefs(vararg userRefs: TmgSharedChatUserRef) = inTransaction { insertUserRef.insert(userRefs) }

    /**
     * statement() expands the list, so ids ["a","b"] become "WHERE id IN (?,?)". An empty list
     * leaves "IN ()", which SQLite accepts and which matches no row.
     */
    override fun markConversationsRead(conversationIds: List<String>) =
        execute("UPDATE shared_chat_conversations SET is_read = 1 WHERE id  IN (?*)", conversationIds)

    override fun markConversationsReadBySenderIds(senderIds: List<String>) = execute(
        "UPDATE shared_chat_conversations SET is_read = 1 WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (?*))",
        senderIds
    )

    override fun deleteAllMessages() = execute("DELETE FROM shared_chat_messages")

    override fun deleteUserRefsByConversationIds(conversationIds: List<String>) =
        execute("DELETE FROM shared_chat_user_ref WHERE conversation_id IN (?*)", conversationIds)

    override fun deleteUserRefsBySenderIds(senderIds: List<String>) =
        execute("DELETE FROM shared_chat_user_ref WHERE user_id IN (?*)", senderIds)

    override fun deleteAllUserRefs() = execute("DELETE FROM shared_chat_user_ref")

    override fun deleteMessagesByConversationIds(conversationIds: List<String>) =
        execute("DELETE FROM shared_chat_messages WHERE conversation_id IN (?*)", conversationIds)

    override fun deleteConversationsByIds(conversationIds: List<String>) =
        execute("DELETE FROM shared_chat_conversations WHERE id IN (?*)", conversationIds)

    /**
     * The subquery goes through shared_chat_user_ref. If the sender's user refs are deleted first,
     * it matches nothing and no conversation is deleted. The same holds for
     * markConversationsReadBySenderIds.
     */
    override fun deleteConversationsBySenderIds(senderIds: List<String>) = execute(
        "DELETE FROM shared_chat_conversations WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (?*))",
        senderIds
    )

    override fun deleteMessagesBySenderIds(senderIds: List<String>) =
        execute("DELETE FROM shared_chat_messages WHERE sender_id IN (?*)", senderIds)

    override fun deleteAllConversations() = execute("DELETE FROM shared_chat_conversations")

    /**
     * Maybe.fromCallable completes empty when the callable returns null. A missing row or a NULL
     * message_count therefore gives an empty Maybe, not an error.
     */
    override fun getMessageCount(conversationId: String): Maybe<Int> = Maybe.fromCallable {
        query("SELECT message_count FROM shared_chat_conversations WHERE id = ?", listOf(conversationId)) {
            if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else null
        }
    }

    /**
     * The work runs in a transaction because withData issues two more queries, one for the last
     * message and one for the participants, and these read the same state as the conversation row.
     * There is no ORDER BY, so when a user is in several conversations, LIMIT 1 keeps whichever
     * row SQLite returns first.
     */
    override fun getConversationsForSender(senderId: String): Maybe<TmgSharedChatWithData> = Maybe.fromCallable {
        inTransaction {
            query(
                "SELECT * FROM shared_chat_conversations WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id =?) LIMIT 1",
                listOf(senderId)
            ) { if (it.moveToFirst()) withData(it) else null }
        }
    }

    /**
     * Unlike the Completable deletes, this delete runs at once on the calling thread. That thread
     * must not be the main thread, because statement() asserts it.
     */
    override fun deleteRequestConversations() {
        inTransaction { statement("DELETE FROM shared_chat_conversations WHERE is_request = 1", emptyList()).use { it.executeUpdateDelete() } }
    }

    override fun getReadState(conversationId: String): Maybe<Int> = Maybe.fromCallable {
        query("SELECT is_read FROM shared_chat_conversations WHERE id = ?", listOf(conversationId)) {
            if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else null
        }
    }

    /** A statement of [sql] with its "(?*)" list expanded to one placeholder per argument. */
    private fun statement(sql: String, args: List<String>): SupportSQLiteStatement {
        // Room's assertNotMainThread throws IllegalStateException on the main thread unless the
        // database allows main-thread queries.
        db.assertNotMainThread()
        // Every "?*" is replaced by one "?" per argument, and then the arguments are bound in
        // order, so ["x","y","z"] makes "(?,?,?)". The caller must close the statement, as execute
        // and deleteRequestConversations do with use.
        return db.compileStatement(sql.replace("?*", args.joinToString(",") { "?" })).apply { bindAll(args) }
    }

    /**
     * fromAction defers the work. The statement is compiled and run only when the Completable is
     * subscribed, and on the subscribing thread.
     */
    private fun execute(sql: String, args: List<String> = emptyList()): Completable = Completable.fromAction {
        inTransaction { statement(sql, args).use { it.executeUpdateDelete() } }
    }

    private fun <T> query(sql: String, args: List<String>, read: (Cursor) -> T): T {
        // The query comes from Room's pool and is sized for args. Each argument is bound as a
        // string at the 1-based index i + 1.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
        val cursor = db.query(query, null)
        try {
            return read(cursor)
        } finally {
            // The cursor is closed and the query released even if read throws. read must therefore
            // finish with the cursor before it returns and must not hand the cursor out.
            cursor.close()
            query.release()
        }
    }

    private fun <T> inTransaction(block: () -> T): T {
        // The transaction is marked successful only when the block returns normally. If the block
        // throws, endTransaction rolls the work back and the exception propagates.
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /** The conversation on the cursor's row with its @Relation fields: last message and participants. */
    private fun withData(c: Cursor): TmgSharedChatWithData {
        fun text(column: String) = c.stringOrNull(c.getColumnIndexOrThrow(column))
        // Every field except name is required: a NULL id, last_message_id or date column throws on
        // !!. The two flags are stored as integers, and any nonzero value reads back as true.
        val convo = TmgSharedChatConversation(
            id = text("id")!!,
            name = text("name"),
            lastMessageId = text("last_message_id")!!,
            timestamp = SnsDbConverters.textToDate(text("timestamp"))!!,
            isRequest = c.getInt(c.getColumnIndexOrThrow("is_request")) != 0,
            isRead = c.getInt(c.getColumnIndexOrThrow("is_read")) != 0,
            topPick = SnsDbConverters.textToDate(text("top_pick"))!!,
            matched = SnsDbConverters.textToDate(text("matched"))!!,
            messageCount = c.getInt(c.getColumnIndexOrThrow("message_count"))
        )
        // This expects the row for lastMessageId to exist in shared_chat_messages, because the
        // reads below rely on moveToFirst having found it.
        val lastMessage = query("SELECT * FROM shared_chat_messages WHERE message_id = ?", listOf(convo.lastMessageId)) {
            it.moveToFirst()
            fun text(column: String) = it.stringOrNull(it.getColumnIndexOrThrow(column))
            TmgDbSharedChatMessage(
                id = text("message_id")!!,
                conversationId = text("conversation_id")!!,
                senderId = text("sender_id")!!,
                type = converters.stringToMessageType(text("type"))!!,
                lastMessageTimeStamp = SnsDbConverters.textToDate(text("time_stamp"))!!,
                body = SnsDbConverters.textToJsonElement(text("body"))!!
            )
        }
        // The INNER JOIN keeps only users who have a member_profiles row, so a linked user without
        // a stored profile is left out. The cursor starts before the first row, so the first
        // moveToNext reaches that row, and the sequence ends when rows run out.
        val participants = query(
            "SELECT `member_profiles`.* FROM `member_profiles` INNER JOIN shared_chat_user_ref ON (`member_profiles`.`user_id` = shared_chat_user_ref.`user_id`) WHERE shared_chat_user_ref.`conversation_id` = ?",
            listOf(convo.id)
        ) { cursor -> generateSequence { if (cursor.moveToNext()) TmgMemberDaoImpl.readMember(cursor) else null }.toList() }
        return TmgSharedChatWithData(convo, lastMessage, participants)
    }

    /**
     * The request conversations, newest first, paged by LIMIT/OFFSET (what Room's
     * LimitOffsetDataSource does); invalidated when one of the tables it reads changes.
     */
    private inner class RequestConversationsSource : PositionalDataSource<TmgSharedChatWithData>() {
        /**
         * The observer watches every table that the rows and their relations come from, so a new
         * message or a changed profile also reloads the list.
         */
        private val observer = object : InvalidationTracker.Observer(
            arrayOf("shared_chat_user_ref", "member_profiles", "shared_chat_messages", "shared_chat_conversations")
        ) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            // addWeakObserver keeps only a weak reference, so the observer field is what keeps the
            // observer alive for as long as this source lives.
            db.invalidationTracker.addWeakObserver(observer)
        }

        private fun count(): Int =
            query("SELECT COUNT(*) FROM shared_chat_conversations WHERE is_request = 1", emptyList()) {
                if (it.moveToFirst()) it.getInt(0) else 0
            }

        /**
         * limit and offset are bound as strings because query binds only strings. A page and its
         * relations are read in one transaction.
         */
        private fun load(offset: Int, limit: Int): List<TmgSharedChatWithData> = inTransaction {
            query(
                "SELECT * FROM shared_chat_conversations WHERE is_request = 1 ORDER BY timestamp DESC LIMIT ? OFFSET ?",
                listOf(limit.toString(), offset.toString())
            ) { cursor -> generateSequence { if (cursor.moveToNext()) withData(cursor) else null }.toList() }
        }

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TmgSharedChatWithData>) {
            val total = count()
            // For example, with 5 request conversations and a requested load size of 20, the
            // position clamps to 0 and the load size to 5. With no request conversations, the
            // result is an empty page with a total of 0.
            val position = computeInitialLoadPosition(params, total)
            callback.onResult(load(position, computeInitialLoadSize(params, position, total)), position, total)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TmgSharedChatWithData>) =
            callback.onResult(load(params.startPosition, params.loadSize))
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
