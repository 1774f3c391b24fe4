/*
 * Builds two insert adapters that write rows through the B_2 database given to the constructor:
 * one for EmojiEntity and one for EmojiCategoryEntity. Each adapter's b override returns an INSERT
 * OR REPLACE statement, and its a override binds an entity's fields to that statement's
 * placeholders in column order. Under INSERT OR REPLACE, a row whose key conflicts with an
 * existing row replaces it instead of failing.
 */
package app.emoji2

import androidx.room.B_2
import androidx.room.f_2
import app.emoji3.EmojiCategoryEntity
import app.emoji3.EmojiEntity
import app.sqlite.SQLiteStatement2
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class EmojiDaoImpl(
  __db: B_2,
) : EmojiDao {
  private val __db: B_2

  private val __insertAdapterOfEmojiEntity: f_2<EmojiEntity>

  private val __insertAdapterOfEmojiCategoryEntity: f_2<EmojiCategoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEmojiEntity = object : f_2<EmojiEntity>() {
      // nullif(?, 0) stores an id of 0 as NULL, while any other id is written as given, so id 0
      // binds NULL and id 7 binds 7.
      override fun b(): String =
          "INSERT OR REPLACE INTO `EmojiEntity` (`id`,`name`,`key`,`publicUserId`,`source`,`type`,`usage`,`categoryId`,`skinToneVariance`,`timestampInMilli`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Bind indices 1 to 10 follow the column list in b, so a column added there needs a matching
      // bind here. Int fields are widened with toLong because only bindLong is used.
      override fun a(statement: SQLiteStatement2, entity: EmojiEntity) {
        statement.bindLong(index = 1, value =  entity.id.toLong())
        statement.bindText(index = 2, value =  entity.name)
        statement.bindText(index = 3, value =  entity.key)
        statement.bindText(index = 4, value =  entity.publicUserId)
        statement.bindLong(index = 5, value =  entity.source.toLong())
        statement.bindLong(index = 6, value =  entity.type.toLong())
        statement.bindLong(index = 7, value =  entity.usage.toLong())
        statement.bindLong(index = 8, value =  entity.categoryId.toLong())
        statement.bindLong(index = 9, value =  entity.skinToneVariance.toLong())
        statement.bindLong(index = 10, value =  entity.timestampInMilli)
      }
    }
    this.__insertAdapterOfEmojiCategoryEntity = object : f_2<EmojiCategoryEntity>() {
      override fun b(): String =
          "INSERT OR REPLACE INTO `EmojiCategoryEntity` (`categoryId`,`key`,`name`) VALUES (?,?,?)"

      // This statement has no nullif, so a categoryId of 0 is written as 0.
      override fun a(statement: SQLiteStatement2, entity: EmojiCategoryEntity) {
        statement.bindLong(index = 1, value =  entity.categoryId.toLong())
        statement.bindText(index = 2, value =  entity.key)
        statement.bindText(index = 3, value =  entity.name)
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field is bound directly with bindLong or bindText.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
