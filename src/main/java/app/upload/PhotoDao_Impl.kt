/*
 * Reads and writes photo rows in the `manage_photos` table for [ManagePhotoDao]. One-shot reads go
 * through queryList: it runs a bound RoomSQLiteQuery on Room's executor, maps each row with
 * readPhoto, and then releases the query. observeAll works differently, because it keeps its query
 * alive and reruns it whenever the table changes. Single-column writes borrow a cached statement
 * from one of the SharedSQLiteStatement fields, bind it, and pass it to executeUpdate, which runs
 * it in its own transaction and then hands it back. Methods that take several ids build one `?`
 * per id, through acquireWithIds for reads and inline in deleteByIds.
 */
package app.upload

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room's generated implementation of [ManagePhotoDao] (Room 2.6 style) over the `manage_photos`
 * table, from the interface's @Query/@Insert annotations. The insert adapter follows
 * ManagePhotoInsertAdapter.
 */
class PhotoDao_Impl(
    private val __db: RoomDatabase,
) : ManagePhotoDao {
    /**
     * Turns each entity into one row of an INSERT OR REPLACE, so an entity that conflicts with an
     * existing row on a unique or primary key overwrites that row instead of failing the insert.
     */
    private val __insertionAdapterOfManagePhotoEntity: EntityInsertionAdapter<ManagePhotoEntity> =
        object : EntityInsertionAdapter<ManagePhotoEntity>(__db) {
            // The SQL has twenty-six columns and twenty-six placeholders, and bind fills them only
            // by position. Adding or moving a column means changing this list and bind together,
            // in the same order.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `manage_photos` (`id`,`cdnUrl`,`localPath`,`caption`,`userId`,`thumbnailUri`,`isPrimary`,`isPrimaryCapable`,`isSelfieVerified`,`ordinal`,`sortOrder`,`lastModified`,`approvalStatus`,`captionApprovalStatus`,`contextTrackingId`,`heightPx`,`widthPx`,`aspectRatio`,`cropSpecHeight`,`cropSpecLeft`,`cropSpecTop`,`cropSpecWidth`,`tileImageUri`,`downloadStatus`,`fetchedAt`,`lastModifiedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // An absent nullable field binds SQL NULL. Booleans become 1 or 0 because SQLite has
            // no boolean type, and Int fields widen to Long for bindLong.
            override fun bind(statement: SupportSQLiteStatement, entity: ManagePhotoEntity) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.cdnUrl)
                if (entity.localPath == null) statement.bindNull(3) else statement.bindString(3, entity.localPath)
                if (entity.caption == null) statement.bindNull(4) else statement.bindString(4, entity.caption)
                statement.bindString(5, entity.userId)
                if (entity.thumbnailUri == null) statement.bindNull(6) else statement.bindString(6, entity.thumbnailUri)
                statement.bindLong(7, if (entity.isPrimary) 1L else 0L)
                statement.bindLong(8, if (entity.isPrimaryCapable) 1L else 0L)
                // This field has three states. Null stays NULL, true binds 1 and false binds 0, so
                // an unknown value stays distinct from false when readPhoto reads it back.
                val _tmpIsSelfieVerified: Int? = entity.isSelfieVerified?.let { if (it) 1 else 0 }
                if (_tmpIsSelfieVerified == null) statement.bindNull(9) else statement.bindLong(9, _tmpIsSelfieVerified.toLong())
                statement.bindLong(10, entity.ordinal.toLong())
                statement.bindLong(11, entity.sortOrder.toLong())
                if (entity.lastModified == null) statement.bindNull(12) else statement.bindLong(12, entity.lastModified)
                if (entity.approvalStatus == null) statement.bindNull(13) else statement.bindString(13, entity.approvalStatus)
                if (entity.captionApprovalStatus == null) statement.bindNull(14) else statement.bindString(14, entity.captionApprovalStatus)
                if (entity.contextTrackingId == null) statement.bindNull(15) else statement.bindString(15, entity.contextTrackingId)
                if (entity.heightPx == null) statement.bindNull(16) else statement.bindLong(16, entity.heightPx.toLong())
                if (entity.widthPx == null) statement.bindNull(17) else statement.bindLong(17, entity.widthPx.toLong())
                if (entity.aspectRatio == null) statement.bindNull(18) else statement.bindString(18, entity.aspectRatio)
                if (entity.cropSpecHeight == null) statement.bindNull(19) else statement.bindDouble(19, entity.cropSpecHeight)
                if (entity.cropSpecLeft == null) statement.bindNull(20) else statement.bindDouble(20, entity.cropSpecLeft)
                if (entity.cropSpecTop == null) statement.bindNull(21) else statement.bindDouble(21, entity.cropSpecTop)
                if (entity.cropSpecWidth == null) statement.bindNull(22) else statement.bindDouble(22, entity.cropSpecWidth)
                if (entity.tileImageUri == null) statement.bindNull(23) else statement.bindString(23, entity.tileImageUri)
                // downloadStatus, fetchedAt, id, cdnUrl and userId are bound without a null check,
                // so the entity must always carry them.
                statement.bindString(24, entity.downloadStatus)
                statement.bindLong(25, entity.fetchedAt)
                if (entity.lastModifiedAt == null) statement.bindNull(26) else statement.bindLong(26, entity.lastModifiedAt)
            }
        }

    /**
     * Each SharedSQLiteStatement compiles its SQL once and returns that same statement from
     * acquire while no one else holds it. Every acquire in this class is paired with a release
     * inside executeUpdate so that the next call can reuse the statement.
     */
    private val __preparedStmtOfUpdateSortOrder: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE manage_photos SET sortOrder = ? WHERE id = ?"
    }

    private val __preparedStmtOfUpdateTileImageUri: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE manage_photos SET tileImageUri = ? WHERE id = ?"
    }

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM manage_photos WHERE id = ?"
    }

    private val __preparedStmtOfClearAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM manage_photos"
    }

    /**
     * Path and download status change in one statement, so a reader never sees the new path
     * together with the old status.
     */
    private val __preparedStmtOfUpdateLocalPath: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE manage_photos SET localPath = ?, downloadStatus = ? WHERE id = ?"
    }

    /**
     * The caption write also stamps lastModifiedAt with a time the caller supplies; no database
     * clock is involved.
     */
    private val __preparedStmtOfUpdateCaption: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE manage_photos SET caption = ?, lastModifiedAt = ? WHERE id = ?"
    }

    private val __preparedStmtOfUpdateApprovalStatus: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE manage_photos SET approvalStatus = ? WHERE id = ?"
    }

    private val __preparedStmtOfUpdateDownloadStatus: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE manage_photos SET downloadStatus = ? WHERE id = ?"
    }

    /**
     * The Flow runs the query when it is collected and again each time Room records a write to
     * `manage_photos`. Rows come back ordered by sortOrder, ascending.
     */
    override fun observeAll(): Flow<List<ManagePhotoEntity>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM manage_photos ORDER BY sortOrder ASC", 0)
        // The false argument means the query does not run inside a transaction. The table-name
        // array is the set of tables Room watches to decide when to rerun call.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("manage_photos"), object : Callable<List<ManagePhotoEntity>> {
            override fun call(): List<ManagePhotoEntity> {
                // No CancellationSignal is passed here, unlike queryList, so a rerun cannot be
                // stopped partway through.
                val _cursor: Cursor = __db.query(_statement, null)
                try {
                    val _result = ArrayList<ManagePhotoEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(readPhoto(_cursor))
                    }
                    return _result
                } finally {
                    // Each run closes only its own cursor. The bound query must survive, because
                    // every invalidation calls call again with the same _statement.
                    _cursor.close()
                }
            }

            // The query goes back to Room's pool only when this Callable object is finalized, once
            // the Flow no longer references it.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Runs the same ordered query as observeAll, but reads it only once.
     */
    override suspend fun loadAll(): List<ManagePhotoEntity> =
        queryList(RoomSQLiteQuery.acquire("SELECT * FROM manage_photos ORDER BY sortOrder ASC", 0))

    /**
     * There is no ORDER BY here, so the row order is whatever SQLite returns.
     */
    override suspend fun getAll(): List<ManagePhotoEntity> =
        queryList(RoomSQLiteQuery.acquire("SELECT * FROM manage_photos", 0))

    override suspend fun getById(id: String): ManagePhotoEntity? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM manage_photos WHERE id = ?", 1)
        _statement.bindString(1, id)
        // queryList reads every matching row. firstOrNull then gives null when nothing matches, or
        // the first row if several share the id.
        return queryList(_statement).firstOrNull()
    }

    /**
     * Returns the subset of ids that have a row. For example, ids [a, b, c] with rows for a and c
     * gives a and c. The order follows SQLite rather than the input, and a repeated input id still
     * yields one row.
     */
    override suspend fun selectExistingIds(ids: List<String>): List<String> {
        val _statement: RoomSQLiteQuery = acquireWithIds("SELECT id FROM manage_photos WHERE id IN (", ids)
        val _cancellationSignal = CancellationSignal()
        // The query is read-only and runs outside a transaction. The signal lets coroutine
        // cancellation stop a query that is still running.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Column 0 is id, the only column selected.
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                // Release gives the query back to Room's pool, so _statement must not be touched
                // after this Callable returns.
                _statement.release()
            }
        })
    }

    /**
     * Uses the same IN list as selectExistingIds but maps full rows through readPhoto. Ids with no
     * row are simply absent from the result.
     */
    override suspend fun getByIds(ids: List<String>): List<ManagePhotoEntity> =
        queryList(acquireWithIds("SELECT * FROM manage_photos WHERE id IN (", ids))

    /**
     * The true argument sends the work to Room's write path. All entities go in one transaction,
     * so if any row throws, endTransaction runs without setTransactionSuccessful and none of the
     * rows are kept.
     */
    override suspend fun insertAll(entities: List<ManagePhotoEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfManagePhotoEntity.insert(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Only sortOrder changes. An unknown id changes zero rows and raises no error.
     */
    override suspend fun updateSortOrder(id: String, sortOrder: Int): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSortOrder.acquire()
        _stmt.bindLong(1, sortOrder.toLong())
        _stmt.bindString(2, id)
        executeUpdate(__preparedStmtOfUpdateSortOrder, _stmt)
    })

    /**
     * Passing null clears the column to NULL rather than leaving it unchanged.
     */
    override suspend fun updateTileImageUri(id: String, tileImageUri: String?): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTileImageUri.acquire()
        if (tileImageUri == null) _stmt.bindNull(1) else _stmt.bindString(1, tileImageUri)
        _stmt.bindString(2, id)
        executeUpdate(__preparedStmtOfUpdateTileImageUri, _stmt)
    })

    override suspend fun deleteById(id: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        _stmt.bindString(1, id)
        executeUpdate(__preparedStmtOfDeleteById, _stmt)
    })

    /**
     * Compiles a fresh statement sized to this call, because the number of placeholders depends on
     * ids. For example, ids [a, b] gives `IN (?,?)`, with a bound at index 1 and b at index 2.
     */
    override suspend fun deleteByIds(ids: List<String>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _sql = "DELETE FROM manage_photos WHERE id IN (" + ids.joinToString(",") { "?" } + ")"
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        ids.forEachIndexed { index, id -> _stmt.bindString(index + 1, id) }
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // The statement is closed here, after the transaction ends, because no
            // SharedSQLiteStatement owns it and nothing else would free it.
            _stmt.close()
        }
    })

    override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, Callable {
        // Deletes every row. Nothing is bound because the SQL has no placeholders.
        executeUpdate(__preparedStmtOfClearAll, __preparedStmtOfClearAll.acquire())
    })

    override suspend fun updateLocalPath(id: String, localPath: String, status: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalPath.acquire()
        // The bind order localPath, status, id must match the three placeholders in
        // __preparedStmtOfUpdateLocalPath.
        _stmt.bindString(1, localPath)
        _stmt.bindString(2, status)
        _stmt.bindString(3, id)
        executeUpdate(__preparedStmtOfUpdateLocalPath, _stmt)
    })

    override suspend fun updateCaption(id: String, caption: String?, modifiedAt: Long): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCaption.acquire()
        // A null caption clears the text, but lastModifiedAt is still set to modifiedAt.
        if (caption == null) _stmt.bindNull(1) else _stmt.bindString(1, caption)
        _stmt.bindLong(2, modifiedAt)
        _stmt.bindString(3, id)
        executeUpdate(__preparedStmtOfUpdateCaption, _stmt)
    })

    /**
     * Only approvalStatus changes; captionApprovalStatus keeps its value.
     */
    override suspend fun updateApprovalStatus(id: String, status: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateApprovalStatus.acquire()
        _stmt.bindString(1, status)
        _stmt.bindString(2, id)
        executeUpdate(__preparedStmtOfUpdateApprovalStatus, _stmt)
    })

    /**
     * Only the status changes; localPath keeps its value, unlike updateLocalPath.
     */
    override suspend fun updateDownloadStatus(id: String, status: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDownloadStatus.acquire()
        _stmt.bindString(1, status)
        _stmt.bindString(2, id)
        executeUpdate(__preparedStmtOfUpdateDownloadStatus, _stmt)
    })

    /**
     * One placeholder per id, each id bound in order.
     */
    private fun acquireWithIds(_prefix: String, ids: List<String>): RoomSQLiteQuery {
        // For example, a prefix ending in `IN (` with ids [x, y] gives `IN (?,?)` and an argument
        // count of 2, with x bound at 1 and y at 2. The prefix must stop at the opening
        // parenthesis because this code adds the closing one.
        val _statement = RoomSQLiteQuery.acquire(_prefix + ids.joinToString(",") { "?" } + ")", ids.size)
        ids.forEachIndexed { index, id -> _statement.bindString(index + 1, id) }
        return _statement
    }

    /**
     * Runs a borrowed statement in its own transaction and always returns it. The outer finally
     * releases it even when beginTransaction or the update throws; without that release, later
     * acquires could not reuse the cached statement.
     */
    private fun executeUpdate(_preparedStmt: SharedSQLiteStatement, _stmt: SupportSQLiteStatement) {
        try {
            __db.beginTransaction()
            try {
                // The count of changed rows is discarded, so callers cannot tell whether the id
                // matched anything.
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
     * This method takes ownership of _statement and releases it in finally after reading. Callers
     * must therefore pass a freshly acquired query and not reuse it afterwards.
     */
    private suspend fun queryList(_statement: RoomSQLiteQuery): List<ManagePhotoEntity> {
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Presizing the list to the cursor count avoids regrowing it while rows are added.
                val _result = ArrayList<ManagePhotoEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(readPhoto(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Looks up each column by name, so the mapping works with SELECT * whatever the column order,
     * and it throws if a named column is missing. The integer flags read as true for any nonzero
     * value.
     */
    private fun readPhoto(_cursor: Cursor): ManagePhotoEntity = ManagePhotoEntity(
        id = _cursor.getString(_cursor.getColumnIndexOrThrow("id")),
        cdnUrl = _cursor.getString(_cursor.getColumnIndexOrThrow("cdnUrl")),
        localPath = _cursor.getStringOrNull("localPath"),
        caption = _cursor.getStringOrNull("caption"),
        userId = _cursor.getString(_cursor.getColumnIndexOrThrow("userId")),
        thumbnailUri = _cursor.getStringOrNull("thumbnailUri"),
        isPrimary = _cursor.getInt(_cursor.getColumnIndexOrThrow("isPrimary")) != 0,
        isPrimaryCapable = _cursor.getInt(_cursor.getColumnIndexOrThrow("isPrimaryCapable")) != 0,
        isSelfieVerified = _cursor.getLongOrNull("isSelfieVerified")?.let { it != 0L },
        ordinal = _cursor.getInt(_cursor.getColumnIndexOrThrow("ordinal")),
        sortOrder = _cursor.getInt(_cursor.getColumnIndexOrThrow("sortOrder")),
        lastModified = _cursor.getLongOrNull("lastModified"),
        approvalStatus = _cursor.getStringOrNull("approvalStatus"),
        captionApprovalStatus = _cursor.getStringOrNull("captionApprovalStatus"),
        contextTrackingId = _cursor.getStringOrNull("contextTrackingId"),
        heightPx = _cursor.getLongOrNull("heightPx")?.toInt(),
        widthPx = _cursor.getLongOrNull("widthPx")?.toInt(),
        aspectRatio = _cursor.getStringOrNull("aspectRatio"),
        cropSpecHeight = _cursor.getDoubleOrNull("cropSpecHeight"),
        cropSpecLeft = _cursor.getDoubleOrNull("cropSpecLeft"),
        cropSpecTop = _cursor.getDoubleOrNull("cropSpecTop"),
        cropSpecWidth = _cursor.getDoubleOrNull("cropSpecWidth"),
        tileImageUri = _cursor.getStringOrNull("tileImageUri"),
        downloadStatus = _cursor.getString(_cursor.getColumnIndexOrThrow("downloadStatus")),
        fetchedAt = _cursor.getLong(_cursor.getColumnIndexOrThrow("fetchedAt")),
        lastModifiedAt = _cursor.getLongOrNull("lastModifiedAt")
    )

    /**
     * Returns null for SQL NULL instead of the cursor's default value. Like the other lookups, it
     * throws if the column name is absent.
     */
    private fun Cursor.getStringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * heightPx and widthPx are read through this as Long and then narrowed to Int by readPhoto.
     */
    private fun Cursor.getLongOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    /**
     * Used for the four crop fields, each of which may be absent independently of the others.
     */
    private fun Cursor.getDoubleOrNull(column: String): Double? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getDouble(it) }

    companion object {
        /**
         * Returns an empty list because every column maps directly to String, Long, Int, Double or
         * Boolean with no type converter.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
