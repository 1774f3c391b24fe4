/*
 * Reads, replaces and deletes the saved draft for a conversation in the draft_messages table, with
 * every call suspending.
 */
package drafts.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DraftDao {
  /**
   * Returns null when no row matches the conversation id.
   */
  @Query("SELECT * FROM draft_messages WHERE conversationId = :conversationId")
  public suspend fun findByConversationId(conversationId: String): DraftMessageEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsert(entity: DraftMessageEntity)

  @Query("DELETE FROM draft_messages WHERE conversationId = :conversationId")
  public suspend fun deleteByConversationId(conversationId: String)
}
