/*
 * Stores per-user settings in a UserSettings table with userId, key, valueType and value columns.
 * Each public method runs its SQL through performSuspending on the held RoomDatabase and passes
 * the connection to a private top-level helper or, for inserts, to the shared adapter. The helpers
 * prepare, bind, step and close a statement, and the close sits in a finally block so the
 * statement is released even when binding or stepping throws. Reads map rows to
 * UserKeyValueAttribute by looking up column indexes by name.
 */
package settings.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.sqlite.SQLiteConnection
import app.sqlite.SQLiteStatement2
import attribute.value.UserKeyValueAttribute
import dbutil.CursorUtil
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class UserSettingsDaoImpl(
  private val __db: RoomDatabase,
) : UserSettingsDao {
  /**
   * One adapter instance serves every insertUserSetting call; its SQL and binding are in
   * UserSettingInsertAdapter.
   */
  private val __insertAdapterOfUserSetting: EntityInsertAdapter<UserKeyValueAttribute> = UserSettingInsertAdapter()

  public override suspend fun clearUserSettings() {
    // There is no WHERE clause, so every row for every user is removed.
    val _sql: String = "DELETE FROM UserSettings"
    return performSuspending(__db, false, true) { _connection ->
      clearUserSettingsStatement(_sql, _connection)
    }
  }

  public override suspend fun getAllUserSettings(): List<UserKeyValueAttribute> {
    val _sql: String = "SELECT * FROM UserSettings"
    return performSuspending(__db, true, false) { _connection ->
      queryAllUserSettingsStatement(_sql, _connection)
    }
  }

  public override suspend fun insertUserSetting(userSetting: UserKeyValueAttribute) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserSetting.d(_connection, userSetting)
    }
  }

  public override suspend fun deleteUserSetting(userId: String, key: String) {
    // With exactly one bound value, IN (?) matches the same rows as key = ?. Both parameters are
    // bound by position, userId first.
    val _sql: String = "DELETE FROM UserSettings WHERE `userId` = ? AND `key` IN (?)"
    return performSuspending(__db, false, true) { _connection ->
      deleteUserSettingStatement(_sql, userId, key, _connection)
    }
  }

  public override suspend fun getUserSetting(userId: String, key: String): UserKeyValueAttribute?
      {
    val _sql: String = "SELECT * FROM UserSettings WHERE `userId` = ? AND `key` IN (?)"
    return performSuspending(__db, true, false) { _connection ->
      queryUserSettingStatement(_sql, userId, key, _connection)
    }
  }

  private class UserSettingInsertAdapter : EntityInsertAdapter<UserKeyValueAttribute>() {
    /**
     * OR REPLACE makes an insert that would break a uniqueness or primary-key constraint replace
     * the clashing row instead of failing.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `UserSettings` (`userId`,`key`,`valueType`,`value`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement2, entity: UserKeyValueAttribute) {
      // Parameter positions follow the column list in createQuery: userId is 1, key is 2,
      // valueType is 3 and value is 4.
      statement.bindText(1, entity.userId)
      statement.bindText(2, entity.key)
      // valueType is stored as a Long and narrowed with toInt on read, so an Int round-trips
      // unchanged; for example, 2 becomes 2L and then 2 again.
      statement.bindLong(3, entity.valueType.toLong())
      statement.bindText(4, entity.value)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

private fun clearUserSettingsStatement(_sql: String, _connection: SQLiteConnection) {
  val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
  try {
    // A single step runs the DELETE, which yields no rows to read.
    _stmt.step()
  } finally {
    _stmt.close()
  }
}

private fun deleteUserSettingStatement(
  _sql: String,
  userId: String,
  key: String,
  _connection: SQLiteConnection,
) {
  val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
  try {
    _stmt.bindText(1, userId)
    _stmt.bindText(2, key)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}

private fun queryAllUserSettingsStatement(_sql: String,
    _connection: SQLiteConnection): List<UserKeyValueAttribute> {
  val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
  try {
    val _columnIndexOfUserId: Int = CursorUtil.getColumnIndex(_stmt, "userId")
    val _columnIndexOfKey: Int = CursorUtil.getColumnIndex(_stmt, "key")
    val _columnIndexOfValueType: Int = CursorUtil.getColumnIndex(_stmt, "valueType")
    val _columnIndexOfValue: Int = CursorUtil.getColumnIndex(_stmt, "value")
    val _result: MutableList<UserKeyValueAttribute> = mutableListOf()
    // Each step advances one row until none remain, so an empty table gives an empty list, never
    // null.
    while (_stmt.step()) {
      val _item: UserKeyValueAttribute
      val _tmpUserId: String
      _tmpUserId = _stmt.getText(_columnIndexOfUserId)
      val _tmpKey: String
      _tmpKey = _stmt.getText(_columnIndexOfKey)
      val _tmpValueType: Int
      // toInt keeps only the low 32 bits, so a stored value outside the Int range would not come
      // back as written.
      _tmpValueType = _stmt.getLong(_columnIndexOfValueType).toInt()
      val _tmpValue: String
      _tmpValue = _stmt.getText(_columnIndexOfValue)
      _item = UserKeyValueAttribute(_tmpUserId,_tmpKey,_tmpValueType,_tmpValue)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}

private fun queryUserSettingStatement(
  _sql: String,
  userId: String,
  key: String,
  _connection: SQLiteConnection,
): UserKeyValueAttribute? {
  val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
  try {
    _stmt.bindText(1, userId)
    _stmt.bindText(2, key)
    val _columnIndexOfUserId: Int = CursorUtil.getColumnIndex(_stmt, "userId")
    val _columnIndexOfKey: Int = CursorUtil.getColumnIndex(_stmt, "key")
    val _columnIndexOfValueType: Int = CursorUtil.getColumnIndex(_stmt, "valueType")
    val _columnIndexOfValue: Int = CursorUtil.getColumnIndex(_stmt, "value")
    val _result: UserKeyValueAttribute?
    if (_stmt.step()) {
      val _tmpUserId: String
      _tmpUserId = _stmt.getText(_columnIndexOfUserId)
      val _tmpKey: String
      _tmpKey = _stmt.getText(_columnIndexOfKey)
      val _tmpValueType: Int
      _tmpValueType = _stmt.getLong(_columnIndexOfValueType).toInt()
      val _tmpValue: String
      _tmpValue = _stmt.getText(_columnIndexOfValue)
      _result = UserKeyValueAttribute(_tmpUserId,_tmpKey,_tmpValueType,_tmpValue)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
