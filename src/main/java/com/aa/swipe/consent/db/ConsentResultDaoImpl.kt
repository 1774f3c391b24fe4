package com.aa.swipe.consent.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.aa.swipe.consent.repo.ConsentSettings
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "RedundantSuppression", "ClassName", "LocalVariableName"])
public class ConsentResultDaoImpl(
  private val __db: RoomDatabase,
) : ConsentResultDao {
  private val __insertAdapterOfConsentSettings: ConsentResultInsertAdapter =
      ConsentResultInsertAdapter()

  /**
   * Read-only and outside a transaction.
   */
  public override suspend fun getConsentByUserId(userId: String): ConsentSettings? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM ConsentResults WHERE `userId` = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfRequiresInput: Int = getColumnIndexOrThrow(_stmt, "requiresInput")
      val _columnIndexOfCurrentAppVersion: Int = getColumnIndexOrThrow(_stmt, "currentAppVersion")
      val _columnIndexOfResponseHash: Int = getColumnIndexOrThrow(_stmt, "responseHash")
      val _columnIndexOfShowRejectAll: Int = getColumnIndexOrThrow(_stmt, "showRejectAll")
      val _result: ConsentSettings?
      if (_stmt.step()) {
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpRequiresInput: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfRequiresInput).toInt()
        // Booleans are stored as integers. Any nonzero value reads as true, and writes in bind
        // always store 1 or 0.
        _tmpRequiresInput = _tmp != 0
        val _tmpCurrentAppVersion: String
        _tmpCurrentAppVersion = _stmt.getText(_columnIndexOfCurrentAppVersion)
        val _tmpResponseHash: String
        _tmpResponseHash = _stmt.getText(_columnIndexOfResponseHash)
        val _tmpShowRejectAll: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfShowRejectAll).toInt()
        _tmpShowRejectAll = _tmp_1 != 0
        _result =
            ConsentSettings(_tmpUserId,_tmpRequiresInput,_tmpCurrentAppVersion,_tmpResponseHash,_tmpShowRejectAll)
      } else {
        _result = null
      }
      _result
    }
  }

  public override suspend fun insertConsent(consent: ConsentSettings): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConsentSettings.insert(_connection, consent)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private class ConsentResultInsertAdapter : EntityInsertAdapter<ConsentSettings>() {
    /**
     * OR REPLACE deletes any existing row that conflicts on a unique or primary key before
     * inserting, so a second save for a conflicting key overwrites the first.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ConsentResults` (`userId`,`requiresInput`,`currentAppVersion`,`responseHash`,`showRejectAll`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ConsentSettings) {
      statement.bindText(1, entity.userId)
      val _tmp: Int = if (entity.requiresInput) 1 else 0
      statement.bindLong(2, _tmp.toLong())
      statement.bindText(3, entity.currentAppVersion)
      statement.bindText(4, entity.responseHash)
      val _tmp_1: Int = if (entity.showRejectAll) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
    }
  }
}
