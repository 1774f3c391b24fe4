package analytics.data

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.analytics2.AdditionalInfoEntity
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticEventWithInfo
import app.analytics2.ExtraDataEntity
import kotlin.reflect.KClass

/**
 * Every method goes through performBlocking; the second flag marks read-only access and the third
 * asks for a transaction.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AnalyticsEventDaoImpl_Impl(
  __db: RoomDatabase,
) : AnalyticsEventDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAnalyticsEventEntity: EntityInsertAdapter<AnalyticEvent>

  private val __insertAdapterOfAnalyticsAdditionalInfoEntity: EntityInsertAdapter<AdditionalInfoEntity>

  private val __insertAdapterOfAnalyticsExtraDataEntity: EntityInsertAdapter<ExtraDataEntity>

  private val __deleteAdapterOfAnalyticsEventEntity: EntityDeleteOrUpdateAdapter<AnalyticEvent>

  init {
    this.__db = __db
    // Each adapter holds one insert or delete query and is reused for every call.
    this.__insertAdapterOfAnalyticsEventEntity = AnalyticsEventInsertAdapter()
    this.__insertAdapterOfAnalyticsAdditionalInfoEntity = AnalyticsAdditionalInfoInsertAdapter()
    this.__insertAdapterOfAnalyticsExtraDataEntity = AnalyticsExtraDataInsertAdapter()
    this.__deleteAdapterOfAnalyticsEventEntity = AnalyticsEventDeleteAdapter()
  }

  public companion object {
    public fun dependencies(): List<KClass<*>> {
      return emptyList()
    }
  }

  override fun deleteEventsByIds(eventIds: List<Long>) {
  	// Runs the interface's default implementation inside a transaction.
  	performBlocking(__db, false, true) { _ ->
  	  super@AnalyticsEventDaoImpl_Impl.deleteEventsByIds(eventIds)
  	}

  }

  override fun deleteAllEvents() {
  	val _sql: String = "DELETE from AnalyticsEventEntity"
  	performBlocking(__db, false, true) { _connection ->
  	  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  	  try {
        // step() runs the DELETE; no rows come back, so its result is ignored.
        _stmt.step()
  	  } finally {
  	    _stmt.close()
  	  }
  	  Unit
  	}

  }

  override fun deleteEvent(event: AnalyticEvent) {
  	performBlocking(__db, false, true) { _connection ->
  	__deleteAdapterOfAnalyticsEventEntity.handle(_connection, event)
  	  Unit
  	}

  }

  override fun insertEvent(event: AnalyticEvent): Long {
  	// With eventId 0 this returns the id SQLite assigned; otherwise it returns the given id, whose
  	// old row REPLACE has overwritten.
  	return performBlocking(__db, false, true) { _connection ->
  	 __insertAdapterOfAnalyticsEventEntity.insertAndReturnId(_connection, event)
  	}

  }

  override fun insertExtraData(additionalInfo: List<ExtraDataEntity>) {
  	performBlocking(__db, false, true) { _connection ->
  	__insertAdapterOfAnalyticsExtraDataEntity.insert(_connection, additionalInfo)
  	  Unit
  	}

  }

  override fun insertAdditionalInfo(additionalInfo: List<AdditionalInfoEntity>) {
  	performBlocking(__db, false, true) { _connection ->
  	__insertAdapterOfAnalyticsAdditionalInfoEntity.insert(_connection, additionalInfo)
  	  Unit
  	}

  }

  override fun countEventsBySource(source: String): Int {
  	val _sql: String = "SELECT COUNT(*) from AnalyticsEventEntity WHERE source = ?"
  	// A single read statement, so no transaction is opened.
  	return performBlocking(__db, true, false) { _connection ->
  	  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  	  try {
  	    var _argIndex: Int = 1
  	    _stmt.bindText(_argIndex, source)
  	    val _result: Int
  	    // COUNT(*) always yields one row; the 0 branch covers a step() that returns no row.
  	    if (_stmt.step()) {
  	      // The count is read as a Long and narrowed with toInt(), which keeps only the low 32
  	      // bits.
  	      _result = _stmt.getLong(0).toInt()
  	    } else {
  	      _result = 0
  	    }
  	    _result
  	  } finally {
  	    _stmt.close()
  	  }
  	}

  }

  override fun deleteAllExtraData() {
  	val _sql: String = "DELETE from AnalyticsExtraDataEntity"
  	performBlocking(__db, false, true) { _connection ->
  	  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  	  try {
        _stmt.step()
  	  } finally {
  	    _stmt.close()
  	  }
  	  Unit
  	}

  }

  override fun deleteAdditionalInfoByEventId(eventId: Long) {
  	val _sql: String = "DELETE from AnalyticsAdditionalInfoEntity WHERE eventId = ?"
  	performBlocking(__db, false, true) { _connection ->
  	  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  	  try {
  	    var _argIndex: Int = 1
  	    _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
  	  } finally {
  	    _stmt.close()
  	  }
  	  Unit
  	}

  }

  override fun deleteExtraDataByEventId(eventId: Long) {
  	val _sql: String = "DELETE from AnalyticsExtraDataEntity WHERE eventId = ?"
  	performBlocking(__db, false, true) { _connection ->
  	  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  	  try {
  	    var _argIndex: Int = 1
  	    _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
  	  } finally {
  	    _stmt.close()
  	  }
  	  Unit
  	}

  }

  override fun getTopEventsBySource(top: Int, source: String): List<AnalyticEventWithInfo> {
  	val _sql: String = "SELECT * FROM AnalyticsEventEntity WHERE source = ? ORDER BY eventId ASC LIMIT ?"
  	// The transaction makes the event rows and both relation queries read the same data.
  	return performBlocking(__db, true, true) { _connection ->
  	  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  	  try {
  	    var _argIndex: Int = 1
  	    _stmt.bindText(_argIndex, source)
  	    _argIndex = 2
  	    _stmt.bindLong(_argIndex, top.toLong())
  	    // Fails at once if a column that AnalyticEvent needs is missing from SELECT *.
  	    val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
  	    val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
  	    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
  	    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
  	    val _cursorIndexOfIsNotificationEvent: Int = getColumnIndexOrThrow(_stmt, "isNotificationEvent")
  	    val _cursorIndexOfOtherUserId: Int = getColumnIndexOrThrow(_stmt, "otherUserId")
  	    val _collectionAdditionalInfo: LongSparseArray<MutableList<AdditionalInfoEntity>> =
  	    		LongSparseArray<MutableList<AdditionalInfoEntity>>()
  	    val _collectionExtraData: LongSparseArray<MutableList<ExtraDataEntity>> =
  	    		LongSparseArray<MutableList<ExtraDataEntity>>()
  	    // First pass: record every eventId with an empty list, so an event with no related rows
  	    // gets an empty list, not null.
  	    while (_stmt.step()) {
  	      val _key: Long
  	      _key = _stmt.getLong(_cursorIndexOfEventId)
  	      if (!_collectionAdditionalInfo.containsKey(_key)) {
  	        _collectionAdditionalInfo.put(_key, ArrayList<AdditionalInfoEntity>())
  	      }
  	      val _key_1: Long
  	      _key_1 = _stmt.getLong(_cursorIndexOfEventId)
  	      if (!_collectionExtraData.containsKey(_key_1)) {
  	        _collectionExtraData.put(_key_1, ArrayList<ExtraDataEntity>())
  	      }
  	    }
  	    // reset() rewinds to the first row and keeps the bound source and limit, so the second
  	    // pass reads the same rows.
  	    _stmt.reset()
  	    // These calls fill the lists in place, matched by eventId.
  	    loadAdditionalInfo(_connection, _collectionAdditionalInfo)
  	    loadExtraData(_connection, _collectionExtraData)
  	    val _result: MutableList<AnalyticEventWithInfo> = ArrayList<AnalyticEventWithInfo>()
  	    // Second pass: results keep the ORDER BY eventId order.
  	    while (_stmt.step()) {
  	      val _tmpEventId: Long
  	      _tmpEventId = _stmt.getLong(_cursorIndexOfEventId)
  	      val _tmpEventType: String
  	      _tmpEventType = _stmt.getText(_cursorIndexOfEventType)
  	      val _tmpSource: String
  	      _tmpSource = _stmt.getText(_cursorIndexOfSource)
  	      val _tmpCreatedAt: String
  	      _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
  	      val _tmpIsNotificationEvent: Boolean
  	      val _tmp: Int
  	      _tmp = _stmt.getLong(_cursorIndexOfIsNotificationEvent).toInt()
  	      // Stored as an integer; any non-zero value counts as true.
  	      _tmpIsNotificationEvent = _tmp != 0
  	      val _tmpOtherUserId: String?
  	      if (_stmt.isNull(_cursorIndexOfOtherUserId)) {
  	        _tmpOtherUserId = null
  	      } else {
  	        _tmpOtherUserId = _stmt.getText(_cursorIndexOfOtherUserId)
  	      }
  	      val _tmpEvent: AnalyticEvent = AnalyticEvent(
  	  	    eventId = _tmpEventId,
  	  	    eventType = _tmpEventType,
  	  	    source = _tmpSource,
  	  	    createdAt = _tmpCreatedAt,
  	  	    isNotificationEvent = _tmpIsNotificationEvent,
  	  	    otherUserId = _tmpOtherUserId,
  	      )
  	      val _tmpKey_2: Long = _stmt.getLong(_cursorIndexOfEventId)
  	      val _tmpAdditionalInfoCollection: MutableList<AdditionalInfoEntity>? =
  	      		_collectionAdditionalInfo.get(_tmpKey_2)
  	       // The first pass put a list in place for every eventId this pass reads, so this holds.
  	       checkNotNull(_tmpAdditionalInfoCollection) { "Required value was null." }
  	      val _tmpKey_3: Long = _stmt.getLong(_cursorIndexOfEventId)
  	      val _tmpExtraDataCollection: MutableList<ExtraDataEntity>? =
  	      		_collectionExtraData.get(_tmpKey_3)
  	       checkNotNull(_tmpExtraDataCollection) { "Required value was null." }
  	      _result.add(
  	    	AnalyticEventWithInfo(
  	    	  event = _tmpEvent,
  	    	  additionalInfo = _tmpAdditionalInfoCollection,
  	    	  extraData = _tmpExtraDataCollection,
  	    	)
  	      )
  	    }
  	    _result
  	  } finally {
  	    _stmt.close()
  	  }
  	}

  }

  override fun deleteAllAdditionalInfo() {
  	val _sql: String = "DELETE from AnalyticsAdditionalInfoEntity"
  	performBlocking(__db, false, true) { _connection ->
  	  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  	  try {
        _stmt.step()
  	  } finally {
  	    _stmt.close()
  	  }
  	  Unit
  	}

  }

  /**
   * Adds to each list in _map the rows whose eventId is that list's key. An empty map runs no
   * query.
   */
  fun loadAdditionalInfo(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<AdditionalInfoEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded recursively in smaller chunks.
    if (_map.size() > 999) {
      // Keeps each IN list within 999 bound parameters, SQLite's long-standing default cap.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
         loadAdditionalInfo(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`eventId`,`key`,`value` FROM `AnalyticsAdditionalInfoEntity` WHERE `eventId` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key, e.g. 3 keys give IN (?,?,?); keys are bound below in keyAt order
    // from index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "eventId")
      // Without an eventId column nothing is added and the lists stay empty; finally still closes
      // the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions follow the column list in the SELECT above; change both together.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfEventId: Int = 1
      val _cursorIndexOfKey: Int = 2
      val _cursorIndexOfValue: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<AdditionalInfoEntity>? = _map.get(_tmpKey)
        // Rows whose eventId has no list in the map are skipped.
        if (_tmpRelation != null) {
          val _item_1: AdditionalInfoEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpEventId: Long
          _tmpEventId = _stmt.getLong(_cursorIndexOfEventId)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_cursorIndexOfKey)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_cursorIndexOfValue)
          _item_1 = AdditionalInfoEntity(id = _tmpId, eventId = _tmpEventId, key = _tmpKey_1,
              value = _tmpValue)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same as loadAdditionalInfo, for AnalyticsExtraDataEntity rows.
   */
  fun loadExtraData(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ExtraDataEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded recursively in smaller chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
         loadExtraData(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Positions 0 to 3 used below follow this column order.
    _stringBuilder.append("SELECT `id`,`eventId`,`key`,`value` FROM `AnalyticsExtraDataEntity` WHERE `eventId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "eventId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfEventId: Int = 1
      val _cursorIndexOfKey: Int = 2
      val _cursorIndexOfValue: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ExtraDataEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ExtraDataEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpEventId: Long
          _tmpEventId = _stmt.getLong(_cursorIndexOfEventId)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_cursorIndexOfKey)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_cursorIndexOfValue)
          _item_1 = ExtraDataEntity(id = _tmpId, eventId = _tmpEventId, key = _tmpKey_1, value =
              _tmpValue)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
