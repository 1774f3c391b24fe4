package com.aa.swipe.consent.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import consent.ConsentPartnersMetadataEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "RedundantSuppression", "ClassName", "LocalVariableName"])
public class ConsentPartnersMetadataDaoImpl(
  private val __db: RoomDatabase,
) : ConsentPartnerMetadataDao {
  private val __insertAdapterOfConsentPartnerMetadata: PartnersMetadataInsertAdapter =
      PartnersMetadataInsertAdapter()

  /**
   * Runs as a write inside a transaction. Every row in the table is removed, whatever partner it
   * belongs to.
   */
  public override suspend fun deleteAllPartnersMetadata(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM ConsentPartnersMetadataEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun insertPartnerMetadata(metadata: ConsentPartnersMetadataEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConsentPartnerMetadata.insert(_connection, metadata)
  }

  public override suspend fun getPartnersMetadataByPartnerId(partnerId: String):
      List<ConsentPartnersMetadataEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM ConsentPartnersMetadataEntity WHERE `partnerId` = ? ORDER BY `id` ASC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, partnerId)
      // Throws if the result set lacks the column, so an entity change that renames a column fails
      // here rather than reading the wrong field.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _result: MutableList<ConsentPartnersMetadataEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ConsentPartnersMetadataEntity
        val _tmpId: Int
        // The id is read as a Long and narrowed to Int, so values above Int.MAX_VALUE wrap around.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPartnerId: String
        _tmpPartnerId = _stmt.getText(_columnIndexOfPartnerId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        _item = ConsentPartnersMetadataEntity(_tmpId,_tmpPartnerId,_tmpName,_tmpDescription,_tmpUrl)
        _result.add(_item)
      }
      _result
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private class PartnersMetadataInsertAdapter : EntityInsertAdapter<ConsentPartnersMetadataEntity>() {
    /**
     * With nullif(?, 0), an id of 0 is bound as NULL, so SQLite assigns a fresh rowid. A nonzero
     * id such as 5 conflicts with row 5, and OR REPLACE overwrites that row.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ConsentPartnersMetadataEntity` (`id`,`partnerId`,`name`,`description`,`url`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ConsentPartnersMetadataEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.partnerId)
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.description)
      statement.bindText(5, entity.url)
    }
  }
}
