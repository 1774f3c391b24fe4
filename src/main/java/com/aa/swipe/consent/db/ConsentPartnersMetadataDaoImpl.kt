/*
 * Stores and reads partner metadata rows in the ConsentPartnersMetadataEntity table through Room,
 * on the RoomDatabase passed in. Both writes, the bulk delete and the single insert, go through
 * CoroutinesRoom.execute inside an explicit transaction. The read binds a partner id, runs the
 * query and maps each cursor row to an entity. The insertion adapter and the shared delete
 * statement are built once per DAO and reused on every call.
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
import consent.ConsentPartnersMetadataEntity
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "RedundantSuppression", "ClassName", "LocalVariableName"])
public class ConsentPartnersMetadataDaoImpl(
  private val __db: RoomDatabase,
) : ConsentPartnerMetadataDao {
  private val __insertionAdapterOfConsentPartnerMetadata: EntityInsertionAdapter<ConsentPartnersMetadataEntity> =
      object : EntityInsertionAdapter<ConsentPartnersMetadataEntity>(__db) {
    // nullif(?, 0) writes an entity id of 0 as NULL, which leaves the id to the table's own
    // assignment. A non-zero id such as 7 is written as given, and OR REPLACE overwrites a row
    // that conflicts on a key instead of failing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ConsentPartnersMetadataEntity` (`id`,`partnerId`,`name`,`description`,`url`) VALUES (nullif(?, 0),?,?,?,?)"

    // Positions 1 to 5 follow the column order in createQuery. Every text field goes through
    // bindString, so those fields are expected to be non-null.
    override fun bind(statement: SupportSQLiteStatement, entity: ConsentPartnersMetadataEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindString(2, entity.partnerId)
      statement.bindString(3, entity.name)
      statement.bindString(4, entity.description)
      statement.bindString(5, entity.url)
    }
  }

  /**
   * One compiled DELETE statement is shared across calls, so each acquire must be paired with a
   * release.
   */
  private val __preparedStmtOfDeleteAllPartnersMetadata: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM ConsentPartnersMetadataEntity"
  }

  /**
   * Passing true runs the callable as a transactional write. setTransactionSuccessful is reached
   * only if the delete does not throw, so a failure is rolled back when endTransaction runs.
   */
  public override suspend fun deleteAllPartnersMetadata(): Unit = CoroutinesRoom.execute(__db, true, Callable {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllPartnersMetadata.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The outer finally returns the shared statement even when the transaction throws.
      __preparedStmtOfDeleteAllPartnersMetadata.release(_stmt)
    }
  })

  public override suspend fun insertPartnerMetadata(metadata: ConsentPartnersMetadataEntity): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
    __db.beginTransaction()
    try {
      __insertionAdapterOfConsentPartnerMetadata.insert(metadata)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * Returns the rows for one partnerId in ascending id order, or an empty list when nothing
   * matches.
   */
  public override suspend fun getPartnersMetadataByPartnerId(partnerId: String):
      List<ConsentPartnersMetadataEntity> {
    // The query object comes from a pool sized for one bound argument and is released in the
    // finally block once the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConsentPartnersMetadataEntity WHERE `partnerId` = ? ORDER BY `id` ASC", 1)
    _statement.bindString(1, partnerId)
    // The signal lets the running query be aborted when the calling coroutine is cancelled.
    val _cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
      try {
        // Column indexes are looked up by name once, before the loop, and the lookup throws if a
        // column is missing from the result.
        val _columnIndexOfId: Int = _cursor.getColumnIndexOrThrow("id")
        val _columnIndexOfPartnerId: Int = _cursor.getColumnIndexOrThrow("partnerId")
        val _columnIndexOfName: Int = _cursor.getColumnIndexOrThrow("name")
        val _columnIndexOfDescription: Int = _cursor.getColumnIndexOrThrow("description")
        val _columnIndexOfUrl: Int = _cursor.getColumnIndexOrThrow("url")
        // The list is presized to the cursor's row count.
        val _result = ArrayList<ConsentPartnersMetadataEntity>(_cursor.count)
        while (_cursor.moveToNext()) {
          // The stored id is read as a Long and narrowed to Int, so a value of 2^31 or above wraps
          // to a different number.
          val _tmpId: Int = _cursor.getLong(_columnIndexOfId).toInt()
          val _tmpPartnerId: String = _cursor.getString(_columnIndexOfPartnerId)
          val _tmpName: String = _cursor.getString(_columnIndexOfName)
          val _tmpDescription: String = _cursor.getString(_columnIndexOfDescription)
          val _tmpUrl: String = _cursor.getString(_columnIndexOfUrl)
          _result.add(ConsentPartnersMetadataEntity(_tmpId,_tmpPartnerId,_tmpName,_tmpDescription,_tmpUrl))
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * An empty list means the DAO needs no type converters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
