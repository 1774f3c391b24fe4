/*
 * Stores client events in the client_events table by hand on Room's runtime classes, and reads
 * them back. Writes go through an insertion adapter, an update adapter matched on uuid, and shared
 * statements, and each write runs in its own transaction. A transaction is marked successful only
 * after its statement returns, so a thrown error rolls it back. getEvents hands its query block to
 * observeQuery and maps each row to a JsonClientEvent, leaving out ongoing events. columns() fixes
 * the bind order that both adapters rely on.
 */
package io.wondrous.sns.data.events.store

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.db.SnsDbConverters
import io.wondrous.sns.data.db.bindAll
import io.wondrous.sns.data.db.observeQuery

/** EventsDao on room-runtime, written the way Room generates it (room-rxjava2 isn't served). */
class EventsDaoImpl(private val db: RoomDatabase) : EventsDao() {

    /**
     * Turns an event body into the JSON text stored in the body column.
     */
    private val converters = Converters()

    /**
     * Under OR ABORT, a constraint conflict makes the insert throw instead of replacing the
     * existing row.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<SnsClientEventEntity>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `client_events` (`user_id`,`body`,`timestamp`,`uuid`,`schema_name`,`schema_version`,`is_ongoing`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SnsClientEventEntity) =
            statement.bindAll(columns(entity))
    }

    /**
     * The WHERE clause matches on uuid; handle returns the number of rows changed, which is 0 when
     * no stored uuid matches.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<SnsClientEventEntity>(db) {
        override fun createQuery() =
            "UPDATE OR ABORT `client_events` SET `user_id` = ?,`body` = ?,`timestamp` = ?,`uuid` = ?,`schema_name` = ?,`schema_version` = ?,`is_ongoing` = ? WHERE `uuid` = ?"

        // The uuid is bound twice, as the fourth column and as the eighth parameter for the WHERE
        // clause, so columns() must stay exactly seven values long.
        override fun bind(statement: SupportSQLiteStatement, entity: SnsClientEventEntity) =
            statement.bindAll(columns(entity) + entity.uuid.toString())
    }

    /** The row's values in the table's column order. */
    private fun columns(entity: SnsClientEventEntity): List<Any?> = listOf(
        entity.userId, converters.toJson(entity.body), SnsDbConverters.dateToText(entity.timestamp),
        entity.uuid.toString(), entity.schemaName, entity.schemaVersion, entity.isOngoing
    )

    /**
     * Marks all of a user's ongoing events as finished, which lets getEvents return them.
     */
    private val flushOngoingStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "UPDATE client_events SET is_ongoing = 0 WHERE user_id = ? AND is_ongoing"
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM client_events"
    }

    private val deleteForUserStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM client_events WHERE user_id = ?"
    }

    /**
     * Runs the base class's updateOrInsert inside one transaction, so all the writes it makes
     * commit or roll back together.
     */
    override fun updateOrInsert(event: SnsClientEventEntity) {
        db.beginTransaction()
        try {
            super.updateOrInsert(event)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun insert(event: SnsClientEventEntity) {
        // Room's check that throws when this blocking call runs inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertionAdapter.insert(event)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun update(event: SnsClientEventEntity): Int {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val count = updateAdapter.handle(event)
            db.setTransactionSuccessful()
            return count
        } finally {
            db.endTransaction()
        }
    }

    override fun getEvents(userId: String, limit: Int): Observable<List<JsonClientEvent>> {
        // Ongoing events are skipped, and limit caps how many rows are returned.
        val sql = "SELECT * FROM client_events WHERE user_id = ? AND NOT is_ongoing LIMIT ?"
        return db.observeQuery(arrayOf("client_events")) {
            // 2 is the number of bind arguments; the block acquires a fresh query each time it
            // runs, because finally releases it.
            val query = RoomSQLiteQuery.acquire(sql, 2)
            query.bindString(1, userId)
            query.bindLong(2, limit.toLong())
            val cursor = db.query(query, null)
            try {
                val userIdIndex = cursor.getColumnIndexOrThrow("user_id")
                val bodyIndex = cursor.getColumnIndexOrThrow("body")
                val timestampIndex = cursor.getColumnIndexOrThrow("timestamp")
                val uuidIndex = cursor.getColumnIndexOrThrow("uuid")
                val nameIndex = cursor.getColumnIndexOrThrow("schema_name")
                val versionIndex = cursor.getColumnIndexOrThrow("schema_version")
                // The list is sized to the cursor's row count, so it never has to grow.
                val events = ArrayList<JsonClientEvent>(cursor.count)
                while (cursor.moveToNext()) {
                    events.add(
                        JsonClientEvent(
                            cursor.getString(userIdIndex),
                            SnsDbConverters.textToJsonElement(cursor.getString(bodyIndex))!!,
                            SnsDbConverters.textToDate(cursor.getString(timestampIndex))!!,
                            cursor.getString(uuidIndex),
                            cursor.getString(nameIndex),
                            cursor.getInt(versionIndex)
                        )
                    )
                }
                events
            } finally {
                // Closing the cursor before releasing the query returns the query to Room's pool
                // only once it is no longer in use.
                cursor.close()
                query.release()
            }
        }
    }

    /**
     * fromCallable defers the update until subscription, and each new subscriber runs it again.
     */
    override fun flushOngoing(userId: String): Single<Int> = Single.fromCallable {
        val statement = flushOngoingStatement.acquire()
        statement.bindString(1, userId)
        // Releasing in finally hands the shared statement back even when the update throws.
        try { runUpdate(statement) } finally { flushOngoingStatement.release(statement) }
    }

    /**
     * One placeholder is added per uuid: ["a","b"] builds "IN (?,?)" and binds "a" to 1 and "b" to
     * 2.
     */
    override fun removeEvents(toRemove: List<String>): Single<Int> = Single.fromCallable {
        val statement = db.compileStatement(
            "DELETE FROM client_events WHERE uuid IN (" + toRemove.joinToString(",") { "?" } + ")"
        )
        toRemove.forEachIndexed { i, uuid -> statement.bindString(i + 1, uuid) }
        // This statement is compiled for this call and not shared, so it is closed rather than
        // released.
        try { runUpdate(statement) } finally { statement.close() }
    }

    override fun deleteAll(): Single<Int> = Single.fromCallable {
        val statement = deleteAllStatement.acquire()
        try { runUpdate(statement) } finally { deleteAllStatement.release(statement) }
    }

    override fun deleteForUser(userId: String): Single<Int> = Single.fromCallable {
        val statement = deleteForUserStatement.acquire()
        statement.bindString(1, userId)
        try { runUpdate(statement) } finally { deleteForUserStatement.release(statement) }
    }

    /**
     * Runs one update or delete in a transaction and returns the number of rows affected.
     */
    private fun runUpdate(statement: SupportSQLiteStatement): Int {
        db.beginTransaction()
        try {
            val count = statement.executeUpdateDelete()
            db.setTransactionSuccessful()
            return count
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /**
         * The list is empty, so this DAO declares no required type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
