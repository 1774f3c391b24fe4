/*
 * Implements the obscenity DAO over a Room database: inserts go through a private adapter holding
 * the INSERT OR REPLACE statement, and the read runs a raw query and maps at most one row into an
 * ObscenityEntity.
 */
package com.e2p.feature.messaging.data.obscenity.db

import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import obscenity.ObscenityDao
import obscenity.ObscenityEntity
import kotlin.reflect.KClass

internal class ObscenityDaoImpl(
    __db: RoomDatabase,
) : ObscenityDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfObscenityEntity: EntityInsertAdapter<ObscenityEntity>

    init {
        this.__db = __db
        this.__insertionAdapterOfObscenityEntity = ObscenityInsertionAdapter() 
    }

    /**
     * The performSuspending flags ask for a writable connection inside a transaction; a row with
     * an existing id is replaced rather than rejected.
     */
    public override suspend fun insertObscenity(entity: ObscenityEntity): Unit = androidx.room.util.DBUtil.performSuspending(__db, false, true, { _connection ->
        __insertionAdapterOfObscenityEntity.d(_connection, entity)
    })

    // 直近2日以内に書き込まれたものを1件だけ取得する
    public override suspend fun getRecentObscenity(): ObscenityEntity? {
        // strftime gives Unix seconds for now minus two days, and the *1000 turns them into
        // milliseconds, so writtenAt must hold epoch milliseconds; for example, now at 1,000,000 s
        // gives a cutoff of 827,200,000.
        val _sql: String = 
            "SELECT * FROM obscenities WHERE writtenAt >= strftime('%s','now','-2 days') * 1000 LIMIT 1"
        return androidx.room.util.DBUtil.performSuspending(__db, true, false, { _connection -> 
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.j2(_sql)
            try {
                // Each lookup throws if the column is absent from the result.
                val _columnIndexOfId: Int = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPhrases: Int = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phrases")
                val _columnIndexOfWrittenAt: Int = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "writtenAt")
                val _result: ObscenityEntity?
                if (_stmt.g2()) {
                    val _tmpId: Int
                    // id is read as a Long and narrowed with toInt, matching the Int field.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPhrases: String
                    _tmpPhrases = _stmt.F1(_columnIndexOfPhrases)
                    val _tmpWrittenAt: Long
                    _tmpWrittenAt = _stmt.getLong(_columnIndexOfWrittenAt)
                    _result = ObscenityEntity(_tmpId,_tmpPhrases,_tmpWrittenAt)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The finally block closes the statement even when reading a column throws.
                _stmt.close() 
            }
        }) 
    }

    private class ObscenityInsertionAdapter : EntityInsertAdapter<ObscenityEntity>() {
        public override fun b(): String =
            "INSERT OR REPLACE INTO `obscenities` (`id`,`phrases`,`writtenAt`) VALUES (?,?,?)"

        /**
         * Bind positions 1 to 3 follow the column order in the SQL from b; id is widened to Long.
         */
        public override fun a(statement: androidx.sqlite.SQLiteStatement, entity: ObscenityEntity) {
            statement.f(1, entity.id.toLong())
            statement.k0(2, entity.phrases)
            statement.f(3, entity.writtenAt)
        }
    }

    public companion object {
        public fun getDependencies(): List<KClass<*>> = emptyList()
    }
}
