/*
 * Persists and loads ConsentSettings in the ConsentResults table through Room. An insert uses
 * INSERT OR REPLACE inside a transaction. The two booleans are stored as the integers 1 and 0 and
 * read back with a non-zero check. A lookup maps only the first matching row and returns null when
 * there is none.
 */
package com.aa.swipe.consent.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.aa.swipe.consent.repo.ConsentSettings
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "RedundantSuppression", "ClassName", "LocalVariableName"])
public class ConsentResultDaoImpl(
  private val __db: RoomDatabase,
) : ConsentResultDao {
  private val __insertionAdapterOfConsentSettings: EntityInsertionAdapter<ConsentSettings> =
      object : EntityInsertionAdapter<ConsentSettings>(__db) {
    // OR REPLACE makes a row that conflicts on a key get overwritten, so saving settings again
    // updates them instead of throwing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ConsentResults` (`userId`,`requiresInput`,`currentAppVersion`,`responseHash`,`showRejectAll`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ConsentSettings) {
      statement.bindString(1, entity.userId)
      // true is stored as 1 and false as 0. Reads treat any non-zero value as true, so a stored 2
      // would also read back as true.
      val _tmp: Int = if (entity.requiresInput) 1 else 0
      statement.bindLong(2, _tmp.toLong())
      statement.bindString(3, entity.currentAppVersion)
      statement.bindString(4, entity.responseHash)
      val _tmp_1: Int = if (entity.showRejectAll) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
    }
  }

  /**
   * Returns the settings for userId, or null when no row matches.
   */
  public override suspend fun getConsentByUserId(userId: String): ConsentSettings? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConsentResults WHERE `userId` = ?", 1)
    _statement.bindString(1, userId)
    val _cancellationSignal = CancellationSignal()
    // Passing false runs the read outside a transaction, and the cancellation signal lets the
    // query stop if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = __db.query(_statement, _cancellationSignal)
      try {
        val _columnIndexOfUserId: Int = _cursor.getColumnIndexOrThrow("userId")
        val _columnIndexOfRequiresInput: Int = _cursor.getColumnIndexOrThrow("requiresInput")
        val _columnIndexOfCurrentAppVersion: Int = _cursor.getColumnIndexOrThrow("currentAppVersion")
        val _columnIndexOfResponseHash: Int = _cursor.getColumnIndexOrThrow("responseHash")
        val _columnIndexOfShowRejectAll: Int = _cursor.getColumnIndexOrThrow("showRejectAll")
        val _result: ConsentSettings?
        if (_cursor.moveToFirst()) {
          val _tmpUserId: String = _cursor.getString(_columnIndexOfUserId)
          val _tmpRequiresInput: Boolean = _cursor.getInt(_columnIndexOfRequiresInput) != 0
          val _tmpCurrentAppVersion: String = _cursor.getString(_columnIndexOfCurrentAppVersion)
          val _tmpResponseHash: String = _cursor.getString(_columnIndexOfResponseHash)
          val _tmpShowRejectAll: Boolean = _cursor.getInt(_columnIndexOfShowRejectAll) != 0
          _result =
              ConsentSettings(_tmpUserId,_tmpRequiresInput,_tmpCurrentAppVersion,_tmpResponseHash,_tmpShowRejectAll)
        } else {
          _result = null
        }
        _result
      } finally {
        // The cursor is closed and the pooled query released even when mapping throws.
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun insertConsent(consent: ConsentSettings): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
    // The insert is committed only if it does not throw; otherwise endTransaction rolls it back.
    __db.beginTransaction()
    try {
      __insertionAdapterOfConsentSettings.insert(consent)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
