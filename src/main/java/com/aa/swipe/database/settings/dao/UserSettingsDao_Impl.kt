/*
 * Implements the DAO for per-user settings, whose rows carry a userId next to the key, valueType
 * and value. It follows the same pattern as the Settings DAO: writes run through
 * CoroutinesRoom.execute inside transactions, and reads run with a CancellationSignal. The three
 * delete methods differ only in their SQL and their arguments. Each passes its shared statement
 * and its strings to executeDelete, which binds them in order, runs the statement in a transaction
 * and releases the statement afterwards.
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
import com.aa.swipe.database.settings.entity.UserSetting
import java.util.concurrent.Callable

/**
 * Room's generated implementation of [UserSettingsDao] (Room 2.6 style).
 */
class UserSettingsDao_Impl(
    private val __db: RoomDatabase,
) : UserSettingsDao {
    /**
     * Compiled once and reused for every insert; a conflicting row is replaced rather than
     * failing.
     */
    private val __insertionAdapterOfUserSetting: EntityInsertionAdapter<UserSetting> = object : EntityInsertionAdapter<UserSetting>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `UserSettings` (`userId`,`key`,`valueType`,`value`) VALUES (?,?,?,?)"

        // Positions 1 to 4 follow the column list userId, key, valueType, value; valueType is
        // widened to Long for SQLite.
        override fun bind(statement: SupportSQLiteStatement, entity: UserSetting) {
            statement.bindString(1, entity.userId)
            statement.bindString(2, entity.key)
            statement.bindLong(3, entity.valueType.toLong())
            statement.bindString(4, entity.value)
        }
    }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM UserSettings"
    }

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        // With one bound value, `key IN (?)` matches the same rows as `key = ?`. userId fills
        // position 1 and key fills position 2.
        override fun createQuery(): String = "DELETE FROM UserSettings WHERE `userId` = ? AND `key` IN (?)"
    }

    private val __preparedStmtOfDeleteByUserId: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        // Removes all rows of one user and leaves the rows of other users untouched.
        override fun createQuery(): String = "DELETE FROM UserSettings WHERE `userId` IN (?)"
    }

    override suspend fun insert(userSetting: UserSetting): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfUserSetting.insert(userSetting)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Passes no arguments, so the unparameterised DELETE clears the whole table.
     */
    override suspend fun deleteAll(): Unit = executeDelete(__preparedStmtOfDeleteAll)

    override suspend fun deleteById(userId: String, key: String): Unit = executeDelete(__preparedStmtOfDeleteById, userId, key)

    override suspend fun deleteByUserId(userId: String): Unit = executeDelete(__preparedStmtOfDeleteByUserId, userId)

    /**
     * The order of the args must match the placeholder order in the statement's SQL. The statement
     * is acquired before the transaction and released in the outer finally, even when the delete
     * fails.
     */
    private suspend fun executeDelete(shared: SharedSQLiteStatement, vararg args: String): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt: SupportSQLiteStatement = shared.acquire()
        // Binds 1-based. For deleteById("u1", "k"), "u1" goes to position 1 and "k" to position 2.
        // For deleteAll nothing is bound.
        args.forEachIndexed { index, arg -> _stmt.bindString(index + 1, arg) }
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            shared.release(_stmt)
        }
    })

    /**
     * Returns every user's rows, not only the current user's; an empty table gives an empty list.
     */
    override suspend fun getAll(): List<UserSetting> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserSettings", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Pre-sized from the row count of the cursor.
                val _result = ArrayList<UserSetting>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(readUserSetting(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getById(userId: String, key: String): UserSetting? {
        // A pooled query that takes two arguments: userId at position 1 and key at position 2.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserSettings WHERE `userId` = ? AND `key` IN (?)", 2)
        _statement.bindString(1, userId)
        _statement.bindString(2, key)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Gives null when no row matches; if several rows match, only the first is
                // returned.
                if (_cursor.moveToFirst()) readUserSetting(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Reads columns by name, so their order in SELECT * does not matter; a missing column throws.
     */
    private fun readUserSetting(_cursor: Cursor): UserSetting = UserSetting(
        _cursor.getString(_cursor.getColumnIndexOrThrow("userId")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("key")),
        _cursor.getInt(_cursor.getColumnIndexOrThrow("valueType")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("value")),
    )

    /**
     * Returns an empty list because no type converter is needed for string and int columns.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
