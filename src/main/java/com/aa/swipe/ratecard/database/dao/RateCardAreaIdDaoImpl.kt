/*
 * Implements the area-id table on a RoomDatabase. The insert adapter and the delete statement are
 * built once per instance and reused, and lookups run as pooled queries off the caller's thread.
 * replaceAll wraps the interface's delete-then-insert body in one transaction, so the delete and
 * the inserts commit together.
 */
package com.aa.swipe.ratecard.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.ratecard.entity.RateCardAreaIdEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Room's generated implementation of [RateCardAreaIdDao] (Room 2.6 style).
 */
class RateCardAreaIdDaoImpl(
    private val __db: RoomDatabase,
) : RateCardAreaIdDao {
    private val __insertionAdapterOfRateCardAreaIdEntity: EntityInsertionAdapter<RateCardAreaIdEntity> =
        object : EntityInsertionAdapter<RateCardAreaIdEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `RateCardAreaId` (`id`,`areaId`,`event`,`origin`) VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RateCardAreaIdEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.areaId.toLong())
                statement.bindString(3, entity.event)
                statement.bindString(4, entity.origin)
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM RateCardAreaId"
    }

    // @Transaction: the interface's default body runs inside one transaction, on Room's transaction
    // thread. Room's code calls room-ktx's db.withTransaction here, a top-level function that Kotlin
    // cannot see while the build leaves the AARs' META-INF/*.kotlin_module out; this is its
    // equivalent: the serial transaction executor, with the DAO calls inside joining the transaction.
    override suspend fun replaceAll(areaIds: List<RateCardAreaIdEntity>) {
        // If the insert throws, the finally ends the transaction without success, so the delete is
        // rolled back as well and the old rows stay.
        withContext(__db.transactionExecutor.asCoroutineDispatcher()) {
            __db.beginTransaction()
            try {
                super.replaceAll(areaIds)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * true marks this as a write. When the thread is already inside a transaction, as it is from
     * replaceAll, CoroutinesRoom runs the block directly on the current thread.
     */
    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    })

    override fun insertAll(areaIds: List<RateCardAreaIdEntity>) {
        // This is a blocking call, so it joins any transaction the calling thread already holds,
        // and the begin/end pair below nests inside that transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfRateCardAreaIdEntity.insert(areaIds)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override suspend fun getAreaId(event: String, origin: String): Int? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT `areaId` FROM RateCardAreaId WHERE `event` = ? AND `origin` = ?", 2)
        _statement.bindString(1, event)
        _statement.bindString(2, origin)
        val _cancellationSignal = CancellationSignal()
        // false marks this as a read; the signal lets cancelling the coroutine abort the running
        // query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Only the first row is read, and with no ORDER BY, SQLite decides which of
                // several matching rows comes first. No row, or a NULL areaId, gives null.
                if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
