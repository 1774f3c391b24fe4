/*
 * Maps consent categories to and from the ConsentCategories table. Writes share one insertion
 * adapter whose INSERT OR REPLACE statement replaces a conflicting row instead of failing, while
 * reads share readCategory to turn a cursor row back into a ConsentCategory. Each suspend method
 * runs through CoroutinesRoom.execute and wraps writes in an explicit transaction. It releases its
 * query or shared delete statement in a finally block, so the statement goes back to its pool even
 * when the work throws.
 */
package com.aa.swipe.consent.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.aa.swipe.consent.category.model.ConsentCategory
import java.util.concurrent.Callable

/**
 * Room's generated implementation of [ConsentCategoryDao] (Room 2.6 style). The table's
 * allowNewTrackersEditable column has no field on [ConsentCategory]; it is written from editable.
 */
class ConsentCategoryDaoImpl(
    private val __db: RoomDatabase,
) : ConsentCategoryDao {
    /**
     * Built once and reused for every insert; bind fills the seven placeholders in the order of
     * the column list.
     */
    private val __insertionAdapterOfConsentCategory: EntityInsertionAdapter<ConsentCategory> =
        object : EntityInsertionAdapter<ConsentCategory>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ConsentCategories` (`id`,`name`,`description`,`required`,`editable`,`allowNewTrackers`,`allowNewTrackersEditable`) VALUES (?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ConsentCategory) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.description)
                // Booleans are stored as integers: required true binds 1L and false binds 0L, and
                // readCategory turns any nonzero value back into true.
                statement.bindLong(4, if (entity.required) 1L else 0L)
                statement.bindLong(5, if (entity.editable) 1L else 0L)
                statement.bindLong(6, if (entity.allowNewTrackers) 1L else 0L)
                statement.bindLong(7, if (entity.editable) 1L else 0L)
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM ConsentCategories"
    }

    /**
     * The true flag marks a write. endTransaction runs in finally and setTransactionSuccessful
     * only after the insert, so a throwing insert rolls back instead of committing.
     */
    override suspend fun insert(consentCategory: ConsentCategory): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfConsentCategory.insert(consentCategory)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * One transaction covers the whole list, so either every category is written or none is; an
     * empty list commits nothing.
     */
    override suspend fun insertAll(consentCategories: List<ConsentCategory>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfConsentCategory.insert(consentCategories)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun getAll(): List<ConsentCategory> {
        // The second argument counts bind arguments, zero here. Sorting by id gives callers the
        // same order on every read.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConsentCategories ORDER BY `id` ASC", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                val _result = ArrayList<ConsentCategory>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(readCategory(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getById(id: String): ConsentCategory? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConsentCategories WHERE `id` = ?", 1)
        _statement.bindString(1, id)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Only the first row is mapped; no match gives null.
                if (_cursor.moveToFirst()) readCategory(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * The shared statement is acquired before the transaction and released in the outer finally,
     * so it is handed back even if the delete or the commit throws.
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

    /**
     * getColumnIndexOrThrow throws when a column is missing, so a schema mismatch fails here
     * rather than filling the wrong field.
     */
    private fun readCategory(_cursor: Cursor): ConsentCategory = ConsentCategory(
        _cursor.getString(_cursor.getColumnIndexOrThrow("id")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("description")),
        _cursor.getInt(_cursor.getColumnIndexOrThrow("required")) != 0,
        _cursor.getInt(_cursor.getColumnIndexOrThrow("editable")) != 0,
        _cursor.getInt(_cursor.getColumnIndexOrThrow("allowNewTrackers")) != 0
    )

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
