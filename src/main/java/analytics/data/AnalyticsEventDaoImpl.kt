/*
 * Implements AnalyticsEventDao by hand over a RoomDatabase, using the four adapters for entity
 * inserts and the event delete and raw statements for the rest. Every write goes through
 * inTransaction, and the two default interface methods are wrapped in an outer transaction so
 * their inner calls nest inside it and commit or roll back together. getTopEventsBySource reads
 * events, then fills their related rows in one IN query per related table, keyed by eventId
 * through LongSparseArray maps. Queries from RoomSQLiteQuery.acquire are released after their
 * cursor closes.
 */
package analytics.data

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.analytics2.AdditionalInfoEntity
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticEventWithAdditionalInfo
import app.analytics2.ExtraDataEntity

/**
 * Every write runs in a transaction on the database; reads go through [RoomDatabase.query].
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AnalyticsEventDaoImpl_Impl(
  __db: RoomDatabase,
) : AnalyticsEventDao {
  /**
   * The single database every adapter, statement and query in this class uses.
   */
  private val __db: RoomDatabase = __db

  /**
   * Adapters build their SQL from createQuery and bind each entity through their bind method.
   */
  private val __insertAdapterOfAnalyticsEventEntity: EntityInsertionAdapter<AnalyticEvent> = AnalyticsEventInsertAdapter(__db)

  private val __insertAdapterOfAnalyticsAdditionalInfoEntity: EntityInsertionAdapter<AdditionalInfoEntity> = AnalyticsAdditionalInfoInsertAdapter(__db)

  private val __insertAdapterOfAnalyticsExtraDataEntity: EntityInsertionAdapter<ExtraDataEntity> = AnalyticsExtraDataInsertAdapter(__db)

  private val __deleteAdapterOfAnalyticsEventEntity: EntityDeletionOrUpdateAdapter<AnalyticEvent> = AnalyticsEventDeleteAdapter(__db)

  /**
   * setTransactionSuccessful runs only if block returns, so an exception makes endTransaction roll
   * back; nested calls join the outer transaction, which commits only if every level succeeded.
   */
  private fun <R> inTransaction(block: () -> R): R {
    // Refuses to start a blocking transaction while a suspending one is active on this database.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result = block()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /** Runs one statement with the given long arguments. */
  private fun execute(_sql: String, vararg args: Long) {
    inTransaction {
      val _stmt = __db.compileStatement(_sql)
      try {
        args.forEachIndexed { i, arg -> _stmt.bindLong(i + 1, arg) }
        _stmt.executeUpdateDelete()
      } finally {
        // Closes the compiled statement even if the update throws.
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside a transaction.
  override fun deleteEventsByIds(eventIds: List<Long>) {
    // The default body calls deleteEvent and the two delete-by-eventId methods, each opening a
    // nested transaction, so all deletes for all ids commit at once.
    inTransaction { super@AnalyticsEventDaoImpl_Impl.deleteEventsByIds(eventIds) }
  }

  /**
   * Wrapping the default body makes the event insert and the callback's info insert one unit; if
   * the callback throws, the event insert rolls back too.
   */
  override fun insertEventWithAdditionalInfo(event: AnalyticEvent, additionalInfo: (Long) -> List<AdditionalInfoEntity>): Long =
    inTransaction { super@AnalyticsEventDaoImpl_Impl.insertEventWithAdditionalInfo(event, additionalInfo) }

  /**
   * Affects only AnalyticsEventEntity; related rows in the other two tables are left in place.
   */
  override fun deleteAllEvents() = execute("DELETE from AnalyticsEventEntity")

  override fun deleteEvent(event: AnalyticEvent) {
    // handle runs the delete adapter's statement, which matches on eventId alone.
    inTransaction { __deleteAdapterOfAnalyticsEventEntity.handle(event) }
  }

  /**
   * Returns the id of the inserted or replacing row, which for an eventId of 0 is the one the
   * database assigned.
   */
  override fun insertEvent(event: AnalyticEvent): Long =
    inTransaction { __insertAdapterOfAnalyticsEventEntity.insertAndReturnId(event) }

  override fun insertExtraData(additionalInfo: List<ExtraDataEntity>) {
    inTransaction { __insertAdapterOfAnalyticsExtraDataEntity.insert(additionalInfo) }
  }

  override fun insertAdditionalInfo(additionalInfo: List<AdditionalInfoEntity>) {
    inTransaction { __insertAdapterOfAnalyticsAdditionalInfoEntity.insert(additionalInfo) }
  }

  /**
   * Reads without a transaction, since it is a single statement.
   */
  override fun countEventsBySource(source: String): Int {
    val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from AnalyticsEventEntity WHERE source = ?", 1)
    _statement.bindString(1, source)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement, null)
    try {
      // COUNT(*) always yields one row; the 0 branch covers a cursor with no row.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      // Returns the query object to Room's pool after the cursor is closed.
      _statement.release()
    }
  }

  override fun deleteAllExtraData() = execute("DELETE from AnalyticsExtraDataEntity")

  override fun deleteAdditionalInfoByEventId(eventId: Long) =
    execute("DELETE from AnalyticsAdditionalInfoEntity WHERE eventId = ?", eventId)

  override fun deleteExtraDataByEventId(eventId: Long) =
    execute("DELETE from AnalyticsExtraDataEntity WHERE eventId = ?", eventId)

  override fun deleteAllAdditionalInfo() = execute("DELETE from AnalyticsAdditionalInfoEntity")

  /**
   * The event read and both related-row reads run in one transaction, so all three see the same
   * table contents.
   */
  override fun getTopEventsBySource(top: Int, source: String): List<AnalyticEventWithAdditionalInfo> = inTransaction {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM AnalyticsEventEntity WHERE source = ? ORDER BY eventId ASC LIMIT ?", 2)
    _statement.bindString(1, source)
    // LIMIT is bound as a long at position 2, after source, whatever the parameter order in the
    // signature.
    _statement.bindLong(2, top.toLong())
    val _cursor: Cursor = __db.query(_statement, null)
    try {
      val _events = ArrayList<AnalyticEvent>()
      val _collectionAdditionalInfo = LongSparseArray<MutableList<AdditionalInfoEntity>>()
      val _collectionExtraData = LongSparseArray<MutableList<ExtraDataEntity>>()
      // Every eventId gets an empty list first, so an event with no related rows gets an empty list.
      while (_cursor.moveToNext()) {
        val _event = AnalyticEvent(
          eventId = _cursor.getLong(_cursor.getColumnIndexOrThrow("eventId")),
          eventType = _cursor.getString(_cursor.getColumnIndexOrThrow("eventType")),
          source = _cursor.getString(_cursor.getColumnIndexOrThrow("source")),
          createdAt = _cursor.getString(_cursor.getColumnIndexOrThrow("createdAt")),
          isNotificationEvent = _cursor.getInt(_cursor.getColumnIndexOrThrow("isNotificationEvent")) != 0,
          otherUserId = _cursor.getColumnIndexOrThrow("otherUserId").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
        )
        _events += _event
        _collectionAdditionalInfo.put(_event.eventId, ArrayList())
        _collectionExtraData.put(_event.eventId, ArrayList())
      }
      // Fills the same lists placed in the maps above, so the later lookups see the loaded rows.
      loadRelation("AnalyticsAdditionalInfoEntity", _collectionAdditionalInfo) { id, eventId, key, value ->
        AdditionalInfoEntity(id = id, eventId = eventId, key = key, value = value)
      }
      loadRelation("AnalyticsExtraDataEntity", _collectionExtraData) { id, eventId, key, value ->
        ExtraDataEntity(id = id, eventId = eventId, key = key, value = value)
      }
      // Results keep the ORDER BY eventId order.
      _events.map { AnalyticEventWithAdditionalInfo(it, _collectionAdditionalInfo.get(it.eventId)!!, _collectionExtraData.get(it.eventId)!!) }
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Adds to each list in _map the rows of the table whose eventId is that list's key. An empty
   * map runs no query.
   */
  private fun <T> loadRelation(table: String, _map: LongSparseArray<MutableList<T>>, row: (Long, Long, String, String) -> T) {
    // No events means no keys, so no IN query with zero placeholders is built.
    if (_map.isEmpty()) return
    val _size = _map.size()
    val _statement = RoomSQLiteQuery.acquire(
      "SELECT `id`,`eventId`,`key`,`value` FROM `$table` WHERE `eventId` IN (" + List(_size) { "?" }.joinToString(",") + ")", _size)
    // Keys are bound in the map's index order, positions 1 to _size.
    for (i in 0 until _size) _statement.bindLong(i + 1, _map.keyAt(i))
    val _cursor: Cursor = __db.query(_statement, null)
    try {
      // Fixed positions follow the column list in the SELECT above.
      while (_cursor.moveToNext()) {
        // Rows whose eventId has no list in the map are skipped instead of failing.
        _map.get(_cursor.getLong(1))?.add(row(_cursor.getLong(0), _cursor.getLong(1), _cursor.getString(2), _cursor.getString(3)))
      }
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
