package com.aa.swipe.ratecard.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.ratecard.entity.RateCardDiscountTimerEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class RateCardDiscountTimerDaoImpl(
    __db: RoomDatabase,
) : RateCardDiscountTimerDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfRateCardDiscountTimerEntity: EntityInsertAdapter<RateCardDiscountTimerEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfRateCardDiscountTimerEntity =
            object : EntityInsertAdapter<RateCardDiscountTimerEntity>() {
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `RateCardDiscountTimer` (`id`,`rateCardName`,`sourceEvent`,`sourceOrigin`,`endAtMilli`) VALUES" +
                        " (nullif(?, 0),?,?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: RateCardDiscountTimerEntity,
                ) {
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindText(2, entity.rateCardName)
                    statement.bindText(3, entity.sourceEvent)
                    statement.bindText(4, entity.sourceOrigin)
                    statement.bindLong(5, entity.endAtMilli)
                }
            }
    }

    /**
     * This is a separate transaction from insert. A reader between the two calls can see an empty
     * table.
     */
    override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM RateCardDiscountTimer"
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
     * Runs as a write (read-only = false) inside its own transaction.
     */
    override suspend fun insert(entity: RateCardDiscountTimerEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRateCardDiscountTimerEntity.insert(_connection, entity)
        }

    override suspend fun getLatest(): RateCardDiscountTimerEntity? {
        // "Latest" means the highest id, not the largest endAtMilli. It only tracks insertion
        // order while ids keep growing.
        val _sql: String = "SELECT * FROM RateCardDiscountTimer ORDER BY id DESC LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indices are resolved by name because SELECT * gives no fixed column order. A
                // missing column throws here before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRateCardName: Int = getColumnIndexOrThrow(_stmt, "rateCardName")
                val _columnIndexOfSourceEvent: Int = getColumnIndexOrThrow(_stmt, "sourceEvent")
                val _columnIndexOfSourceOrigin: Int = getColumnIndexOrThrow(_stmt, "sourceOrigin")
                val _columnIndexOfEndAtMilli: Int = getColumnIndexOrThrow(_stmt, "endAtMilli")
                val _result: RateCardDiscountTimerEntity?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The 64-bit id is narrowed to Int to match the entity field.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpRateCardName: String
                    // The text columns are read into non-null Strings, so these columns are
                    // expected never to hold NULL.
                    _tmpRateCardName = _stmt.getText(_columnIndexOfRateCardName)
                    val _tmpSourceEvent: String
                    _tmpSourceEvent = _stmt.getText(_columnIndexOfSourceEvent)
                    val _tmpSourceOrigin: String
                    _tmpSourceOrigin = _stmt.getText(_columnIndexOfSourceOrigin)
                    val _tmpEndAtMilli: Long
                    _tmpEndAtMilli = _stmt.getLong(_columnIndexOfEndAtMilli)
                    _result =
                        RateCardDiscountTimerEntity(
                            id = _tmpId,
                            rateCardName = _tmpRateCardName,
                            sourceEvent = _tmpSourceEvent,
                            sourceOrigin = _tmpSourceOrigin,
                            endAtMilli = _tmpEndAtMilli,
                        )
                } else {
                    // Returns null when the table is empty.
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
