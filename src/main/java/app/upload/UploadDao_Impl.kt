/*
 * Keeps the `upload_queue` table for [OnboardingUploadDao]: items are inserted, read by status or
 * id, counted, and moved through statuses as uploads run. Whole-item writes share bindItem, which
 * fills 23 columns in one fixed order for both the insert adapter and the update adapter. Targeted
 * writes borrow a cached statement, bind it, and pass it to executeUpdate for a one-statement
 * transaction. Reads go through queryList or queryInt, which run with a cancellation signal and
 * release the query afterwards. Statuses are stored as plain text, and FAILED and COMPLETED are
 * fixed in the companion.
 */
package app.upload

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room's generated implementation of [OnboardingUploadDao] (Room 2.6 style) over the `upload_queue`
 * table. The interface carries no annotations, so each statement follows its method's name and
 * parameters; the adapters follow UploadQueueInsertAdapter and UploadQueueUpdateAdapter.
 */
class UploadDao_Impl(
    private val __db: RoomDatabase,
) : OnboardingUploadDao {
    /**
     * Because the write is INSERT OR REPLACE, an item whose key conflicts with an existing row
     * replaces that row.
     */
    private val __insertionAdapterOfUploadQueueItemEntity: EntityInsertionAdapter<UploadQueueItemEntity> =
        object : EntityInsertionAdapter<UploadQueueItemEntity>(__db) {
            // The column order here must match the indexes 1 to 23 used by bindItem.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `upload_queue` (`id`,`fileName`,`fileSize`,`contentType`,`status`,`progress`,`attempts`,`lastAttempt`,`error`,`createdAt`,`cdnUrl`,`serverPhotoId`,`localPath`,`cropSpecHeight`,`cropSpecLeft`,`cropSpecTop`,`cropSpecWidth`,`cropSpecSquareHeight`,`cropSpecSquareLeft`,`cropSpecSquareTop`,`cropSpecSquareWidth`,`caption`,`isPrimary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: UploadQueueItemEntity) {
                bindItem(statement, entity)
            }
        }

    /**
     * Because the write is UPDATE OR ABORT, a constraint conflict aborts this statement instead of
     * being ignored.
     */
    private val __updateAdapterOfUploadQueueItemEntity: EntityDeletionOrUpdateAdapter<UploadQueueItemEntity> =
        object : EntityDeletionOrUpdateAdapter<UploadQueueItemEntity>(__db) {
            override fun createQuery(): String =
                "UPDATE OR ABORT `upload_queue` SET `id` = ?,`fileName` = ?,`fileSize` = ?,`contentType` = ?,`status` = ?,`progress` = ?,`attempts` = ?,`lastAttempt` = ?,`error` = ?,`createdAt` = ?,`cdnUrl` = ?,`serverPhotoId` = ?,`localPath` = ?,`cropSpecHeight` = ?,`cropSpecLeft` = ?,`cropSpecTop` = ?,`cropSpecWidth` = ?,`cropSpecSquareHeight` = ?,`cropSpecSquareLeft` = ?,`cropSpecSquareTop` = ?,`cropSpecSquareWidth` = ?,`caption` = ?,`isPrimary` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: UploadQueueItemEntity) {
                // bindItem fills indexes 1 to 23 for the SET list. Index 24 is the WHERE id, so
                // the row is found by the entity's own id, and `id` is rewritten to that same
                // value.
                bindItem(statement, entity)
                statement.bindString(24, entity.id)
            }
        }

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM upload_queue WHERE id = ?"
    }

    /**
     * The status and the time of the attempt change together in one statement.
     */
    private val __preparedStmtOfUpdateStatus: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE upload_queue SET status = ?, lastAttempt = ? WHERE id = ?"
    }

    private val __preparedStmtOfUpdateProgress: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE upload_queue SET progress = ? WHERE id = ?"
    }

    /**
     * markUploaded binds status to STATUS_COMPLETED itself, so callers do not choose the status.
     */
    private val __preparedStmtOfMarkUploaded: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE upload_queue SET status = ?, cdnUrl = ?, serverPhotoId = ? WHERE id = ?"
    }

    /**
     * The caller supplies the new attempts value; nothing here increments it.
     */
    private val __preparedStmtOfUpdateStatusWithError: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE upload_queue SET status = ?, error = ?, attempts = ?, lastAttempt = ? WHERE id = ?"
    }

    override suspend fun getByStatus(status: String): List<UploadQueueItemEntity> {
        // Matches the stored status text exactly, and there is no ORDER BY.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM upload_queue WHERE status = ?", 1)
        _statement.bindString(1, status)
        return queryList(_statement)
    }

    override suspend fun getAll(): List<UploadQueueItemEntity> =
        queryList(RoomSQLiteQuery.acquire("SELECT * FROM upload_queue", 0))

    override suspend fun getById(id: String): UploadQueueItemEntity? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM upload_queue WHERE id = ?", 1)
        _statement.bindString(1, id)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Reads only the first row, and returns null when no row matches.
                if (_cursor.moveToFirst()) readItem(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * All items go in one transaction, so one failing item rolls the whole batch back.
     */
    override suspend fun insertAll(items: List<UploadQueueItemEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfUploadQueueItemEntity.insert(items)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun deleteById(id: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        _stmt.bindString(1, id)
        executeUpdate(__preparedStmtOfDeleteById, _stmt)
    })

    /**
     * Emits the table's rows again whenever `upload_queue` changes.
     */
    override fun observeAll(): Flow<List<UploadQueueItemEntity>> {
        // The query stays bound for the Flow's whole lifetime and is released only in finalize.
        // Each rerun closes just its own cursor.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM upload_queue", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("upload_queue"), object : Callable<List<UploadQueueItemEntity>> {
            override fun call(): List<UploadQueueItemEntity> {
                // No CancellationSignal is passed, so a running read cannot be cut short.
                val _cursor: Cursor = __db.query(_statement, null)
                try {
                    val _result = ArrayList<UploadQueueItemEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(readItem(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * EXISTS yields 1 or 0, so this returns true as soon as one row exists, without counting the
     * table.
     */
    override suspend fun hasAny(): Boolean =
        queryInt(RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM upload_queue)", 0)) != 0

    override suspend fun countByStatus(status: String): Int {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM upload_queue WHERE status = ?", 1)
        _statement.bindString(1, status)
        return queryInt(_statement)
    }

    /**
     * Failed items that have not yet used up [maxRetries] attempts.
     */
    override suspend fun getRetryable(maxRetries: Int): List<UploadQueueItemEntity> {
        // For example, with maxRetries 3, FAILED rows with attempts 0, 1 or 2 are returned and a
        // row with 3 is not. Items in any other status never appear.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM upload_queue WHERE status = ? AND attempts < ?", 2)
        _statement.bindString(1, STATUS_FAILED)
        _statement.bindLong(2, maxRetries.toLong())
        return queryList(_statement)
    }

    override suspend fun count(): Int = queryInt(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM upload_queue", 0))

    /**
     * handle runs the UPDATE for the item's id; an id with no row changes nothing.
     */
    override suspend fun update(item: UploadQueueItemEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __updateAdapterOfUploadQueueItemEntity.handle(item)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun updateStatus(id: String, status: String, lastAttempt: Long): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatus.acquire()
        _stmt.bindString(1, status)
        _stmt.bindLong(2, lastAttempt)
        _stmt.bindString(3, id)
        executeUpdate(__preparedStmtOfUpdateStatus, _stmt)
    })

    /**
     * The value is stored exactly as given, with no range check.
     */
    override suspend fun updateProgress(id: String, progress: Double): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProgress.acquire()
        _stmt.bindDouble(1, progress)
        _stmt.bindString(2, id)
        executeUpdate(__preparedStmtOfUpdateProgress, _stmt)
    })

    /**
     * Stores where the uploaded photo now lives and marks the item COMPLETED.
     */
    override suspend fun markUploaded(id: String, cdnUrl: String, serverPhotoId: String?): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkUploaded.acquire()
        _stmt.bindString(1, STATUS_COMPLETED)
        _stmt.bindString(2, cdnUrl)
        // A null serverPhotoId clears the column.
        if (serverPhotoId == null) _stmt.bindNull(3) else _stmt.bindString(3, serverPhotoId)
        _stmt.bindString(4, id)
        executeUpdate(__preparedStmtOfMarkUploaded, _stmt)
    })

    /**
     * attempts and lastAttempt are written exactly as given. For example, a first failure written
     * with status FAILED and attempts 1 makes the item show up in getRetryable(3).
     */
    override suspend fun updateStatusWithError(id: String, status: String, error: String?, attempts: Int, lastAttempt: Long): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatusWithError.acquire()
        _stmt.bindString(1, status)
        if (error == null) _stmt.bindNull(2) else _stmt.bindString(2, error)
        _stmt.bindLong(3, attempts.toLong())
        _stmt.bindLong(4, lastAttempt)
        _stmt.bindString(5, id)
        executeUpdate(__preparedStmtOfUpdateStatusWithError, _stmt)
    })

    /**
     * The outer finally releases the borrowed statement even when the transaction or the update
     * throws, so the cached statement stays reusable.
     */
    private fun executeUpdate(_preparedStmt: SharedSQLiteStatement, _stmt: SupportSQLiteStatement) {
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            _preparedStmt.release(_stmt)
        }
    }

    /**
     * This method takes ownership of _statement and releases it after reading, so the caller must
     * not reuse it.
     */
    private suspend fun queryList(_statement: RoomSQLiteQuery): List<UploadQueueItemEntity> {
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                val _result = ArrayList<UploadQueueItemEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(readItem(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Reads column 0 of the first row, and gives 0 when no row comes back. COUNT(*) and EXISTS
     * without GROUP BY always return exactly one row.
     */
    private suspend fun queryInt(_statement: RoomSQLiteQuery): Int {
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Binds the 23 columns in the order of the insert column list. The update adapter relies on
     * the same indexes and adds only index 24.
     */
    private fun bindItem(statement: SupportSQLiteStatement, entity: UploadQueueItemEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.fileName)
        statement.bindLong(3, entity.fileSize.toLong())
        statement.bindString(4, entity.contentType)
        statement.bindString(5, entity.status)
        statement.bindDouble(6, entity.progress)
        statement.bindLong(7, entity.attempts.toLong())
        if (entity.lastAttempt == null) statement.bindNull(8) else statement.bindLong(8, entity.lastAttempt)
        if (entity.error == null) statement.bindNull(9) else statement.bindString(9, entity.error)
        statement.bindLong(10, entity.createdAt)
        if (entity.cdnUrl == null) statement.bindNull(11) else statement.bindString(11, entity.cdnUrl)
        if (entity.serverPhotoId == null) statement.bindNull(12) else statement.bindString(12, entity.serverPhotoId)
        // localPath is bound without a null check, unlike cdnUrl and serverPhotoId.
        statement.bindString(13, entity.localPath)
        if (entity.cropSpecHeight == null) statement.bindNull(14) else statement.bindDouble(14, entity.cropSpecHeight)
        if (entity.cropSpecLeft == null) statement.bindNull(15) else statement.bindDouble(15, entity.cropSpecLeft)
        if (entity.cropSpecTop == null) statement.bindNull(16) else statement.bindDouble(16, entity.cropSpecTop)
        if (entity.cropSpecWidth == null) statement.bindNull(17) else statement.bindDouble(17, entity.cropSpecWidth)
        if (entity.cropSpecSquareHeight == null) statement.bindNull(18) else statement.bindDouble(18, entity.cropSpecSquareHeight)
        if (entity.cropSpecSquareLeft == null) statement.bindNull(19) else statement.bindDouble(19, entity.cropSpecSquareLeft)
        if (entity.cropSpecSquareTop == null) statement.bindNull(20) else statement.bindDouble(20, entity.cropSpecSquareTop)
        if (entity.cropSpecSquareWidth == null) statement.bindNull(21) else statement.bindDouble(21, entity.cropSpecSquareWidth)
        if (entity.caption == null) statement.bindNull(22) else statement.bindString(22, entity.caption)
        statement.bindLong(23, if (entity.isPrimary) 1L else 0L)
    }

    /**
     * Passes values by position, so their order must follow UploadQueueItemEntity's constructor.
     * Each column is still found by name, so the SELECT column order does not matter.
     */
    private fun readItem(_cursor: Cursor): UploadQueueItemEntity = UploadQueueItemEntity(
        _cursor.getString(_cursor.getColumnIndexOrThrow("id")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("fileName")),
        _cursor.getInt(_cursor.getColumnIndexOrThrow("fileSize")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("contentType")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("status")),
        _cursor.getDouble(_cursor.getColumnIndexOrThrow("progress")),
        _cursor.getInt(_cursor.getColumnIndexOrThrow("attempts")),
        _cursor.getLongOrNull("lastAttempt"),
        _cursor.getStringOrNull("error"),
        _cursor.getLong(_cursor.getColumnIndexOrThrow("createdAt")),
        _cursor.getStringOrNull("cdnUrl"),
        _cursor.getStringOrNull("serverPhotoId"),
        _cursor.getString(_cursor.getColumnIndexOrThrow("localPath")),
        _cursor.getDoubleOrNull("cropSpecHeight"),
        _cursor.getDoubleOrNull("cropSpecLeft"),
        _cursor.getDoubleOrNull("cropSpecTop"),
        _cursor.getDoubleOrNull("cropSpecWidth"),
        _cursor.getDoubleOrNull("cropSpecSquareHeight"),
        _cursor.getDoubleOrNull("cropSpecSquareLeft"),
        _cursor.getDoubleOrNull("cropSpecSquareTop"),
        _cursor.getDoubleOrNull("cropSpecSquareWidth"),
        _cursor.getStringOrNull("caption"),
        _cursor.getInt(_cursor.getColumnIndexOrThrow("isPrimary")) != 0
    )

    /**
     * Returns null for SQL NULL, and throws if the named column is missing.
     */
    private fun Cursor.getStringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.getLongOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    /**
     * Used for the eight crop fields, each of which may be absent on its own.
     */
    private fun Cursor.getDoubleOrNull(column: String): Double? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getDouble(it) }

    companion object {
        // The UploadStatus names the queue stores.
        private const val STATUS_FAILED = "FAILED"
        private const val STATUS_COMPLETED = "COMPLETED"

        /**
         * Returns an empty list because every column maps straight to a String, Long, Int, Double
         * or Boolean.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
