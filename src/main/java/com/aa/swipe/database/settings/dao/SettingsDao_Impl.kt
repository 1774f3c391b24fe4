/*
 * Implements the Settings table's DAO directly over SQLite for coroutine callers. Each suspend
 * method wraps its work in a Callable and hands it to CoroutinesRoom.execute: writes pass true, so
 * they run as transactions, and reads pass false with a CancellationSignal, so a cancelled
 * coroutine can abort its query. The insert adapter and the two delete statements are built once
 * per DAO and reused. Every acquire is paired with a release in a finally block, and cursor rows
 * are turned into Setting objects by the one shared reader.
 */
package com.aa.swipe.database.settings.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.aa.swipe.database.settings.entity.Setting
import java.util.concurrent.Callable

/**
 * Room's generated implementation of [SettingsDao] (Room 2.6 style).
 */
class SettingsDao_Impl(
    private val __db: RoomDatabase,
) : SettingsDao {
    /**
     * Holds the insert SQL and the binding of a Setting's fields, and compiles the statement once
     * for reuse.
     */
    private val __insertionAdapterOfSetting: EntityInsertionAdapter<Setting> = object : EntityInsertionAdapter<Setting>(__db) {
        // With OR REPLACE, a row that conflicts with an existing unique value replaces the old row
        // instead of failing the insert.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `Settings` (`key`,`valueType`,`value`) VALUES (?,?,?)"

        // Positions 1 to 3 follow the column list above. valueType is widened to Long because
        // SQLite binds integers as 64-bit values.
        override fun bind(statement: SupportSQLiteStatement, entity: Setting) {
            statement.bindString(1, entity.key)
            statement.bindLong(2, entity.valueType.toLong())
            statement.bindString(3, entity.value)
        }
    }

    /**
     * Shared statements keep one compiled DELETE, which acquire hands out and release takes back.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM Settings"
    }

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM Settings WHERE `key` = ?"
    }

    /**
     * If the adapter throws, endTransaction runs without setTransactionSuccessful and the insert
     * is rolled back.
     */
    override suspend fun insert(setting: Setting): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfSetting.insert(setting)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable {
        // Taken before the transaction starts; the outer finally returns it even when the delete
        // throws.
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

    override suspend fun deleteById(key: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        // Bound before the try, so the key fills the single placeholder of `key = ?`.
        _stmt.bindString(1, key)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt)
        }
    })

    /**
     * Returns every row in cursor order. An empty table gives an empty list, not null.
     */
    override suspend fun getAll(): List<Setting> {
        // A pooled query with zero arguments; the release in the finally below returns it to the
        // pool.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Settings", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Pre-sized from the cursor's row count, so the loop adds without growing the
                // list.
                val _result = ArrayList<Setting>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(readSetting(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the row whose key matches, or null when none does.
     */
    override suspend fun getById(key: String): Setting? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Settings WHERE `key` = ?", 1)
        _statement.bindString(1, key)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // moveToFirst is false on an empty result, which gives null; only the first row is
                // read.
                if (_cursor.moveToFirst()) readSetting(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Reads columns by name rather than position, so the column order of SELECT * does not matter.
     * getColumnIndexOrThrow throws if a column is absent.
     */
    private fun readSetting(_cursor: Cursor): Setting = Setting(
        _cursor.getString(_cursor.getColumnIndexOrThrow("key")),
        _cursor.getInt(_cursor.getColumnIndexOrThrow("valueType")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("value")),
    )

    /**
     * No type converters are needed, because every column is read and written as a plain string or
     * int.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
