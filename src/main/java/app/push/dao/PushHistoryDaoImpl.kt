package app.push.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

class PushHistoryDaoImpl(
    __db: RoomDatabase,
) : PushHistoryDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfPushHistoryItem: EntityInsertAdapter<PushHistoryItem>

    init {
        this.__db = __db
        this.__insertAdapterOfPushHistoryItem = PushHistoryInsertAdapter()
    }

    /**
     * Runs as a write inside a transaction. The read below runs read-only without one.
     */
    override suspend fun insert(pushItem: PushHistoryItem) =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPushHistoryItem.insert(_connection, pushItem)
        }

    override suspend fun getByUserId(userId: String) =
        performSuspending(__db, true, false) { _connection ->
            val _sql =
                "SELECT * FROM PushHistory WHERE `userId` = ? ORDER BY `timestampMilli` DESC"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // SQLite parameter indexes are 1-based.
                _stmt.bindText(_argIndex, userId)
                // Column positions are looked up once before the loop. A missing column throws
                // instead of reading the wrong field.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfTimestampMilli = getColumnIndexOrThrow(_stmt, "timestampMilli")
                val _columnIndexOfWasAppInForeground =
                    getColumnIndexOrThrow(_stmt, "wasAppInForeground")
                val _columnIndexOfPayload = getColumnIndexOrThrow(_stmt, "payload")
                val _result = mutableListOf<PushHistoryItem>()
                while (_stmt.step()) {
                    val _item: PushHistoryItem
                    val _tmpId: Int
                    // The rowid comes back as a Long and is narrowed to Int to match the entity's
                    // id type.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpTimestampMilli: Long
                    _tmpTimestampMilli = _stmt.getLong(_columnIndexOfTimestampMilli)
                    val _tmpWasAppInForeground: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfWasAppInForeground).toInt()
                    // Any nonzero stored value reads as true.
                    _tmpWasAppInForeground = _tmp != 0
                    val _tmpPayload: String
                    _tmpPayload = _stmt.getText(_columnIndexOfPayload)
                    _item =
                        PushHistoryItem(
                            id = _tmpId,
                            userId = _tmpUserId,
                            timestampMilli = _tmpTimestampMilli,
                            wasAppInForeground = _tmpWasAppInForeground,
                            payload = _tmpPayload,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closes the statement even when stepping or reading a row throws.
                _stmt.close()
            }
        }

    private class PushHistoryInsertAdapter : EntityInsertAdapter<PushHistoryItem>() {
        /**
         * nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. A nonzero id is kept,
         * and if that id already exists, OR IGNORE drops the row.
         */
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `PushHistory` (`id`,`userId`,`timestampMilli`,`wasAppInForeground`,`payload`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: PushHistoryItem,
        ) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.userId)
            statement.bindLong(3, entity.timestampMilli)
            // Booleans are stored as 1 or 0.
            val _tmp: Int = if (entity.wasAppInForeground) 1 else 0
            statement.bindLong(4, _tmp.toLong())
            statement.bindText(5, entity.payload)
        }
    }

    companion object {
        /**
         * Empty because every column is a plain Int, Long, Boolean or String.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
