/*
 * Maps UploadBatchDao calls onto SQLite through Room. Three insertion adapters write batch,
 * batch-item and result rows, five shared delete statements remove them by batch id or by age, and
 * three queries read them back into entities. Single-statement writes go through
 * CoroutinesRoom.execute, each in its own transaction. enqueueUploads, deleteBatch and pruneBefore
 * run the interface's default bodies inside one outer transaction on the transaction executor, so
 * their steps commit or roll back together. Reads pass a CancellationSignal so that a cancelled
 * coroutine can abort the running query.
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
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Room's generated implementation of [UploadBatchDao] (Room 2.6 style) over the
 * `onboarding_upload_batch`, `onboarding_upload_batch_item` and `upload_result` tables, from the
 * interface's @Query/@Insert annotations. The insert adapters follow OnboardingUploadBatchInserter,
 * OnboardingUploadBatchItemInserter and UploadResultInserter.
 */
class OnboardingDao_Impl(
    private val __db: RoomDatabase,
) : UploadBatchDao {
    /**
     * OR IGNORE means a row that breaks a uniqueness constraint, such as a repeated key, is
     * dropped silently. The stored batch keeps its original createdAt and counts instead of being
     * overwritten.
     */
    private val __insertionAdapterOfOnboardingUploadBatchEntity: EntityInsertionAdapter<OnboardingUploadBatchEntity> =
        object : EntityInsertionAdapter<OnboardingUploadBatchEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `onboarding_upload_batch` (`batchId`,`userId`,`createdAt`,`numberOfPhotos`,`skippedCount`) VALUES (?,?,?,?,?)"

            // Bind indexes are 1-based and follow the column list in createQuery. The Int counts
            // are widened to Long because integers are bound as 64-bit values.
            override fun bind(statement: SupportSQLiteStatement, entity: OnboardingUploadBatchEntity) {
                statement.bindString(1, entity.batchId)
                statement.bindString(2, entity.userId)
                statement.bindLong(3, entity.createdAt)
                statement.bindLong(4, entity.numberOfPhotos.toLong())
                statement.bindLong(5, entity.skippedCount.toLong())
            }
        }

    /**
     * OR REPLACE means adding a pair that conflicts with a stored row replaces it instead of
     * failing, so writing the same items again does not throw.
     */
    private val __insertionAdapterOfOnboardingUploadBatchItemEntity: EntityInsertionAdapter<OnboardingUploadBatchItemEntity> =
        object : EntityInsertionAdapter<OnboardingUploadBatchItemEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `onboarding_upload_batch_item` (`batchId`,`uploadId`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: OnboardingUploadBatchItemEntity) {
                statement.bindString(1, entity.batchId)
                statement.bindString(2, entity.uploadId)
            }
        }

    /**
     * On a key conflict the new row replaces the old one, so the last outcome saved for an upload
     * is the one getResults returns.
     */
    private val __insertionAdapterOfUploadResultEntity: EntityInsertionAdapter<UploadResultEntity> =
        object : EntityInsertionAdapter<UploadResultEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `upload_result` (`uploadId`,`result`,`reason`,`resolvedAt`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: UploadResultEntity) {
                statement.bindString(1, entity.uploadId)
                statement.bindString(2, entity.result)
                // A null reason must go through bindNull. The local copy lets the else branch pass
                // it to bindString as a non-null String.
                val _tmpReason: String? = entity.reason
                if (_tmpReason == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpReason)
                }
                statement.bindLong(4, entity.resolvedAt)
            }
        }

    /**
     * A SharedSQLiteStatement compiles its SQL once and hands out the same statement.
     * executeUpdate pairs each acquire with a release.
     */
    private val __preparedStmtOfRemoveBatch: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM onboarding_upload_batch WHERE batchId = ?"
    }

    /**
     * This statement deletes every item row of the batch and leaves the batch row itself in place.
     */
    private val __preparedStmtOfLockBatch: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM onboarding_upload_batch_item WHERE batchId = ?"
    }

    /**
     * The comparison is strict. With olderThan 1000, a result resolved at 999 is deleted and one
     * resolved at 1000 is kept.
     */
    private val __preparedStmtOfDeleteResultsBefore: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM upload_result WHERE resolvedAt < ?"
    }

    private val __preparedStmtOfDeleteBatchesBefore: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM onboarding_upload_batch WHERE createdAt < ?"
    }

    /**
     * The subquery finds its batches by the parent rows' createdAt. It must run before
     * deleteBatchesBefore with the same cutoff; once those parents are gone it matches nothing and
     * the items stay.
     */
    private val __preparedStmtOfDeleteItemsBefore: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "DELETE FROM onboarding_upload_batch_item WHERE batchId IN (SELECT batchId FROM onboarding_upload_batch WHERE createdAt < ?)"
    }

    /**
     * The true flag asks Room to run this write in a transaction. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    override suspend fun insertBatch(batch: OnboardingUploadBatchEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfOnboardingUploadBatchEntity.insert(batch)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * All items are written in one transaction, so either every row lands or none does. An empty
     * list writes nothing.
     */
    override suspend fun insertItems(items: List<OnboardingUploadBatchItemEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfOnboardingUploadBatchItemEntity.insert(items)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun saveResult(result: UploadResultEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfUploadResultEntity.insert(result)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Batches come back oldest first by createdAt. Rows with equal createdAt have no defined order
     * among themselves.
     */
    override suspend fun getBatches(): List<OnboardingUploadBatchEntity> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM onboarding_upload_batch ORDER BY createdAt ASC", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                val _result = ArrayList<OnboardingUploadBatchEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        OnboardingUploadBatchEntity(
                            _cursor.getString(_cursor.getColumnIndexOrThrow("batchId")),
                            _cursor.getString(_cursor.getColumnIndexOrThrow("userId")),
                            _cursor.getLong(_cursor.getColumnIndexOrThrow("createdAt")),
                            _cursor.getInt(_cursor.getColumnIndexOrThrow("numberOfPhotos")),
                            _cursor.getInt(_cursor.getColumnIndexOrThrow("skippedCount"))
                        )
                    )
                }
                _result
            } finally {
                // Releasing returns the RoomSQLiteQuery to Room's pool. The finally block frees
                // the cursor and statement even when the query is cancelled or a row fails to map.
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getUploadIds(batchId: String): List<String> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT uploadId FROM onboarding_upload_batch_item WHERE batchId = ?", 1)
        _statement.bindString(1, batchId)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Index 0 is safe because the query selects only uploadId.
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getResults(uploadIds: List<String>): List<UploadResultEntity> {
        // One placeholder is built per id. For ["a","b","c"] the SQL ends "IN (?,?,?)" and the ids
        // bind to 1, 2 and 3. An empty list gives "IN ()", which SQLite accepts and matches
        // nothing. A list longer than SQLite's bound-parameter limit makes the query fail.
        val _sql = "SELECT * FROM upload_result WHERE uploadId IN (" + uploadIds.joinToString(",") { "?" } + ")"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, uploadIds.size)
        uploadIds.forEachIndexed { index, uploadId -> _statement.bindString(index + 1, uploadId) }
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // The reason index is looked up once because each row reads that column twice. A
                // NULL comes back as null, mirroring bindNull on insert.
                val _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason")
                val _result = ArrayList<UploadResultEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        UploadResultEntity(
                            _cursor.getString(_cursor.getColumnIndexOrThrow("uploadId")),
                            _cursor.getString(_cursor.getColumnIndexOrThrow("result")),
                            if (_cursor.isNull(_cursorIndexOfReason)) null else _cursor.getString(_cursorIndexOfReason),
                            _cursor.getLong(_cursor.getColumnIndexOrThrow("resolvedAt"))
                        )
                    )
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Only the batch row goes. Its item rows and the upload_result rows stay until other
     * statements remove them.
     */
    override suspend fun removeBatch(batchId: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveBatch.acquire()
        _stmt.bindString(1, batchId)
        executeUpdate(__preparedStmtOfRemoveBatch, _stmt)
    })

    override suspend fun lockBatch(batchId: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfLockBatch.acquire()
        _stmt.bindString(1, batchId)
        executeUpdate(__preparedStmtOfLockBatch, _stmt)
    })

    // @Transaction: the interface's default body runs inside one transaction on Room's transaction
    // thread (room-ktx's db.withTransaction, which Kotlin cannot see here; as in
    // RateCardAreaIdDaoImpl).
    override suspend fun enqueueUploads(batch: OnboardingUploadBatchEntity, uploadIds: List<String>) {
        withContext(__db.transactionExecutor.asCoroutineDispatcher()) {
            __db.beginTransaction()
            try {
                // super runs UploadBatchDao's default body. If it throws, nothing is marked
                // successful and endTransaction rolls back every write it made.
                super.enqueueUploads(batch, uploadIds)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    override suspend fun deleteBatch(batchId: String) {
        withContext(__db.transactionExecutor.asCoroutineDispatcher()) {
            __db.beginTransaction()
            try {
                // The default body's deletes commit together or not at all, in the same way as
                // enqueueUploads.
                super.deleteBatch(batchId)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    override suspend fun deleteResultsBefore(olderThan: Long): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteResultsBefore.acquire()
        _stmt.bindLong(1, olderThan)
        executeUpdate(__preparedStmtOfDeleteResultsBefore, _stmt)
    })

    override suspend fun deleteBatchesBefore(olderThan: Long): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBatchesBefore.acquire()
        _stmt.bindLong(1, olderThan)
        executeUpdate(__preparedStmtOfDeleteBatchesBefore, _stmt)
    })

    override suspend fun deleteItemsBefore(olderThan: Long): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteItemsBefore.acquire()
        _stmt.bindLong(1, olderThan)
        executeUpdate(__preparedStmtOfDeleteItemsBefore, _stmt)
    })

    override suspend fun pruneBefore(olderThan: Long) {
        withContext(__db.transactionExecutor.asCoroutineDispatcher()) {
            __db.beginTransaction()
            try {
                // Whatever order the default body uses for the three deletes, they share this one
                // transaction.
                super.pruneBefore(olderThan)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * The outer finally returns the statement to its SharedSQLiteStatement even if the update or
     * commit throws, so it can be acquired again. The affected-row count is discarded, so callers
     * cannot tell whether anything matched.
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
     * The list is empty because every column is read and bound as String, Long or Int, which need
     * no TypeConverter.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
