package drafts.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DraftMessageDaoImpl(
  __db: RoomDatabase,
) : DraftDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftMessageEntity: EntityInsertAdapter<DraftMessageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftMessageEntity = object : EntityInsertAdapter<DraftMessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `draft_messages` (`conversationId`,`text`,`updatedAtMs`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DraftMessageEntity) {
        statement.bindText(1, entity.conversationId)
        statement.bindText(2, entity.text)
        statement.bindLong(3, entity.updatedAtMs)
      }
    }
  }

  public override suspend fun upsert(entity: DraftMessageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftMessageEntity.insert(_connection, entity)
  }

  public override suspend fun findByConversationId(conversationId: String): DraftMessageEntity? {
    val _sql: String = "SELECT * FROM draft_messages WHERE conversationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, conversationId)
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updatedAtMs")
        val _result: DraftMessageEntity?
        if (_stmt.step()) {
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpUpdatedAtMs: Long
          _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
          _result = DraftMessageEntity(_tmpConversationId,_tmpText,_tmpUpdatedAtMs)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByConversationId(conversationId: String): Unit {
    val _sql: String = "DELETE FROM draft_messages WHERE conversationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, conversationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
