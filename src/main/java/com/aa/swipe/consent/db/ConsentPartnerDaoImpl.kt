/*
 * Maps consent partners to and from the ConsentPartners table, each tied to a category by
 * categoryId. One insertion adapter with an INSERT OR REPLACE statement serves single and batch
 * inserts, so a partner that conflicts with a stored row replaces it. Reads go through
 * readPartner, and the lookups by category and by id differ only in their filter. Writes run
 * inside explicit transactions, and every acquired statement and cursor is released in a finally
 * block.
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
import consent.ConsentPartner
import java.util.concurrent.Callable

/**
 * Room's generated implementation of [ConsentPartnerDao] (Room 2.6 style). A null enabled is
 * stored as NULL.
 */
class ConsentPartnerDaoImpl(
    private val __db: RoomDatabase,
) : ConsentPartnerDao {
    private val __insertionAdapterOfConsentPartner: EntityInsertionAdapter<ConsentPartner> =
        object : EntityInsertionAdapter<ConsentPartner>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ConsentPartners` (`id`,`name`,`categoryId`,`required`,`editable`,`userConsent`,`enabled`) VALUES (?,?,?,?,?,?,?)"

            // Placeholders are bound one to seven in the order of the column list in createQuery.
            override fun bind(statement: SupportSQLiteStatement, entity: ConsentPartner) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.categoryId)
                statement.bindLong(4, if (entity.required) 1L else 0L)
                statement.bindLong(5, if (entity.editable) 1L else 0L)
                statement.bindLong(6, if (entity.userConsent) 1L else 0L)
                // enabled is nullable, so it keeps three states: null binds SQL NULL, true binds
                // 1L and false binds 0L. readPartner checks isNull first, so a stored NULL comes
                // back as null, not false.
                val _enabled = entity.enabled
                if (_enabled == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, if (_enabled) 1L else 0L)
                }
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM ConsentPartners"
    }

    /**
     * Writes pass true to CoroutinesRoom.execute; the insert commits only if
     * setTransactionSuccessful is reached, otherwise endTransaction in finally rolls it back.
     */
    override suspend fun insert(consentPartner: ConsentPartner): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfConsentPartner.insert(consentPartner)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * The whole list shares one transaction, so a failure partway leaves none of the partners
     * written.
     */
    override suspend fun insertAll(consentPartners: List<ConsentPartner>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfConsentPartner.insert(consentPartners)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    override suspend fun getPartnersForCategory(categoryId: String): List<ConsentPartner> {
        // Filters by the bound categoryId and sorts by name; a category with no stored partners
        // yields an empty list.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConsentPartners WHERE `categoryId` = ? ORDER BY `name` ASC", 1)
        _statement.bindString(1, categoryId)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                val _result = ArrayList<ConsentPartner>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(readPartner(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getById(id: String): ConsentPartner? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConsentPartners WHERE `id` = ?", 1)
        _statement.bindString(1, id)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
            try {
                // Reads only the first matching row; no row returns null.
                if (_cursor.moveToFirst()) readPartner(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * The delete statement is shared, so it is acquired for each call and released in the outer
     * finally whether the transaction commits or throws.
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

    private fun readPartner(_cursor: Cursor): ConsentPartner {
        // Looked up once because the same index is needed both for the isNull check and for the
        // read.
        val _enabledIndex = _cursor.getColumnIndexOrThrow("enabled")
        return ConsentPartner(
            _cursor.getString(_cursor.getColumnIndexOrThrow("id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("categoryId")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("required")) != 0,
            _cursor.getInt(_cursor.getColumnIndexOrThrow("editable")) != 0,
            _cursor.getInt(_cursor.getColumnIndexOrThrow("userConsent")) != 0,
            if (_cursor.isNull(_enabledIndex)) null else _cursor.getInt(_enabledIndex) != 0
        )
    }

    /**
     * Every column is bound as a string or an integer, so no type converters are listed.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
