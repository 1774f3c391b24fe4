/*
 * Stores single settings in a Settings table with key, valueType and value columns. Each public
 * method runs its work through performSuspending on the given RoomDatabase and hands the
 * connection to a top-level helper or to the insert adapter. The helpers prepare a statement, bind
 * the key, step it and close it in a finally block, so the statement is still released if binding
 * or stepping throws.
 */
package settings.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.sqlite.SQLiteConnection
import app.sqlite.SQLiteStatement2
import attribute.value.KeyValueAttribute
import dbutil.CursorUtil
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class SettingsDaoImpl(
  private val __db: RoomDatabase,
) : SettingsDao {
  /**
   * Created once per DAO and reused for every insert; its SQL and binding are in
   * SettingInsertAdapter.
   */
  private val __insertAdapterOfSetting: EntityInsertAdapter<KeyValueAttribute> = SettingInsertAdapter()

  public override suspend fun getSetting(key: String): KeyValueAttribute? {
    val _sql: String = "SELECT * FROM Settings WHERE `key` = ?"
    // Reads pass (true, false) and writes pass (false, true) to performSuspending. New queries
    // should follow the same pattern.
    return performSuspending(__db, true, false) { _connection ->
      querySettingByKeyStatement(_sql, key, _connection)
    }
  }

  public override suspend fun deleteSetting(key: String) {
    val _sql: String = "DELETE FROM Settings WHERE `key` = ?"
    return performSuspending(__db, false, true) { _connection ->
      deleteSettingByKeyStatement(_sql, key, _connection)
    }
  }

  public override suspend fun insertSetting(setting: KeyValueAttribute) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSetting.d(_connection, setting)
    }
  }

  private class SettingInsertAdapter : EntityInsertAdapter<KeyValueAttribute>() {
    /**
     * With OR REPLACE, an insert that would break a uniqueness or primary-key constraint replaces
     * the clashing row instead of failing.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Settings` (`key`,`valueType`,`value`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement2, entity: KeyValueAttribute) {
      statement.bindText(1, entity.key)
      // valueType is widened to Long here and narrowed back with toInt on read, so 3 is stored as
      // 3L and read back as 3.
      statement.bindLong(2, entity.valueType.toLong())
      statement.bindText(3, entity.value)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

private fun deleteSettingByKeyStatement(
  _sql: String,
  key: String,
  _connection: SQLiteConnection,
) {
  val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
  try {
    _stmt.bindText(1, key)
    // A key with no row deletes nothing and raises no error.
    _stmt.step()
  } finally {
    _stmt.close()
  }
}

private fun querySettingByKeyStatement(
  _sql: String,
  key: String,
  _connection: SQLiteConnection,
): KeyValueAttribute? {
  val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
  try {
    _stmt.bindText(1, key)
    // Columns are looked up by name, so the mapping works whatever order SELECT * returns them in.
    val _columnIndexOfKey: Int = CursorUtil.getColumnIndex(_stmt, "key")
    val _columnIndexOfValueType: Int = CursorUtil.getColumnIndex(_stmt, "valueType")
    val _columnIndexOfValue: Int = CursorUtil.getColumnIndex(_stmt, "value")
    val _result: KeyValueAttribute?
    if (_stmt.step()) {
      val _tmpKey: String
      _tmpKey = _stmt.getText(_columnIndexOfKey)
      val _tmpValueType: Int
      _tmpValueType = _stmt.getLong(_columnIndexOfValueType).toInt()
      val _tmpValue: String
      _tmpValue = _stmt.getText(_columnIndexOfValue)
      _result = KeyValueAttribute(_tmpKey,_tmpValueType,_tmpValue)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
