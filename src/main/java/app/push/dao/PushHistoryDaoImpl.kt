/*
 * Implements PushHistoryDao against a RoomDatabase. insert runs the adapter's INSERT OR IGNORE
 * inside an explicit transaction through CoroutinesRoom. getByUserId binds the user id, runs the
 * query so it can be cancelled, and maps each cursor row to a PushHistoryItem. The insertion
 * adapter is created once for each instance and reused by every insert.
 */
package app.push.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Room's generated implementation of [PushHistoryDao] (Room 2.6 style).
 */
class PushHistoryDaoImpl(
    private val __db: RoomDatabase,
) : PushHistoryDao {
    private val __insertionAdapterOfPushHistoryItem: EntityInsertionAdapter<PushHistoryItem> = object : EntityInsertionAdapter<PushHistoryItem>(__db) {
        // IGNORE: a row whose id already exists is skipped; id 0 becomes NULL so SQLite assigns one.
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `PushHistory` (`id`,`userId`,`timestampMilli`,`wasAppInForeground`,`payload`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PushHistoryItem) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.userId)
            statement.bindLong(3, entity.timestampMilli)
            // Booleans are stored as 1 or 0, and getByUserId reads any non-zero value back as
            // true.
            statement.bindLong(4, if (entity.wasAppInForeground) 1L else 0L)
            statement.bindString(5, entity.payload)
        }
    }

    /**
     * The true flag runs the call as a transaction. Because endTransaction sits in finally and
     * setTransactionSuccessful follows the insert, the insert commits only if it returns normally,
     * and an exception rolls it back.
     */
    override suspend fun insert(pushItem: PushHistoryItem): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfPushHistoryItem.insert(pushItem)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun getByUserId(userId: String): List<PushHistoryItem> {
        // Acquires a pooled statement with one bind slot. It is released in the finally block
        // below, so it must not be used after the query returns.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM PushHistory WHERE `userId` = ? ORDER BY `timestampMilli` DESC", 1)
        _statement.bindString(1, userId)
        // The signal lets cancellation of the calling coroutine abort the running query.
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Column indexes are looked up by name once, before the loop, and
                // getColumnIndexOrThrow fails fast if the table lacks a column.
                val _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id")
                val _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId")
                val _cursorIndexOfTimestampMilli = _cursor.getColumnIndexOrThrow("timestampMilli")
                val _cursorIndexOfWasAppInForeground = _cursor.getColumnIndexOrThrow("wasAppInForeground")
                val _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload")
                // The list is pre-sized to the row count, and a user with no rows gets an empty
                // list rather than null.
                val _result = ArrayList<PushHistoryItem>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        PushHistoryItem(
                            _cursor.getInt(_cursorIndexOfId),
                            _cursor.getString(_cursorIndexOfUserId),
                            _cursor.getLong(_cursorIndexOfTimestampMilli),
                            _cursor.getInt(_cursorIndexOfWasAppInForeground) != 0,
                            _cursor.getString(_cursorIndexOfPayload),
                        )
                    )
                }
                _result
            } finally {
                // The cursor is closed and the statement released even if mapping a row throws.
                _cursor.close()
                _statement.release()
            }
        })
    }

    companion object {
        /**
         * Reports no type converters, since every column is a String or a number.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
