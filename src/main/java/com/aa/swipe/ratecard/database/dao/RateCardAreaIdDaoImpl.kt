package com.aa.swipe.ratecard.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.ratecard.entity.RateCardAreaIdEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class RateCardAreaIdDaoImpl(
    __db: RoomDatabase,
) : RateCardAreaIdDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfRateCardAreaIdEntity: EntityInsertAdapter<RateCardAreaIdEntity>

    /**
     * The insert adapter is built once and reused for every insert.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfRateCardAreaIdEntity =
            object : EntityInsertAdapter<RateCardAreaIdEntity>() {
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `RateCardAreaId` (`id`,`areaId`,`event`,`origin`) VALUES (nullif(?, 0),?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: RateCardAreaIdEntity,
                ) {
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindLong(2, entity.areaId.toLong())
                    statement.bindText(3, entity.event)
                    statement.bindText(4, entity.origin)
                }
            }
    }

    /**
     * Wraps the default delete-then-insert in one transaction, so the old rows are not lost unless
     * the new ones are written too.
     */
    override suspend fun replaceAll(areaIds: List<RateCardAreaIdEntity>): Unit =
        performInTransactionSuspending(__db) {
            super@RateCardAreaIdDaoImpl.replaceAll(areaIds)
        }

    override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM RateCardAreaId"
        // Arguments are read-only = false and in-transaction = true.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This is not suspending and blocks the caller, so it is reached through replaceAll's
     * transaction.
     */
    override fun insertAll(areaIds: List<RateCardAreaIdEntity>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfRateCardAreaIdEntity.insert(_connection, areaIds)
        }
    }

    override suspend fun getAreaId(
        event: String,
        origin: String,
    ): Int? {
        val _sql: String = "SELECT `areaId` FROM RateCardAreaId WHERE `event` = ? AND `origin` = ?"
        // Only the first matching row is read. Without ORDER BY, the choice among duplicate
        // event/origin rows is unspecified.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, event)
                _argIndex = 2
                _stmt.bindText(_argIndex, origin)
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        // The 64-bit column is narrowed to Int, so values outside the Int range
                        // wrap.
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        public fun getRequiredTables(): List<KClass<*>> = emptyList()
    }
}
