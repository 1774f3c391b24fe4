/*
 * Implements discount-timer storage on a RoomDatabase with reusable insert and delete statements.
 * Each write runs in its own transaction through CoroutinesRoom. getLatest reads back only the row
 * with the highest id, so the timer with the highest id counts as the newest.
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
import app.ratecard.entity.RateCardDiscountTimerEntity
import java.util.concurrent.Callable

/**
 * Room's generated implementation of [RateCardDiscountTimerDao] (Room 2.6 style).
 */
class RateCardDiscountTimerDaoImpl(
    private val __db: RoomDatabase,
) : RateCardDiscountTimerDao {
    private val __insertionAdapterOfRateCardDiscountTimerEntity: EntityInsertionAdapter<RateCardDiscountTimerEntity> =
        object : EntityInsertionAdapter<RateCardDiscountTimerEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `RateCardDiscountTimer` (`id`,`rateCardName`,`sourceEvent`,`sourceOrigin`,`endAtMilli`) VALUES (nullif(?, 0),?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RateCardDiscountTimerEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.rateCardName)
                statement.bindString(3, entity.sourceEvent)
                statement.bindString(4, entity.sourceOrigin)
                // endAtMilli is stored as a plain long with no conversion.
                statement.bindLong(5, entity.endAtMilli)
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM RateCardDiscountTimer"
    }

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

    /**
     * This transaction is separate from deleteAll's, so calling both gives two commits, not one.
     */
    override suspend fun insert(entity: RateCardDiscountTimerEntity): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfRateCardDiscountTimerEntity.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun getLatest(): RateCardDiscountTimerEntity? {
        // Sorting by id descending with limit 1 reads only the row with the highest id; the query
        // binds no arguments.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM RateCardDiscountTimer ORDER BY id DESC LIMIT 1", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                if (_cursor.moveToFirst()) {
                    // Columns are looked up by name, so getColumnIndexOrThrow throws if the result
                    // lacks one of them.
                    RateCardDiscountTimerEntity(
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("id")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("rateCardName")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("sourceEvent")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("sourceOrigin")),
                        _cursor.getLong(_cursor.getColumnIndexOrThrow("endAtMilli")),
                    )
                } else {
                    // An empty table yields null rather than an error.
                    null
                }
            } finally {
                // The cursor and the pooled query are both released even when mapping the row
                // throws.
                _cursor.close()
                _statement.release()
            }
        })
    }

    companion object {
        /**
         * Lists no type converters, since every column maps directly to an Int, Long or String.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
