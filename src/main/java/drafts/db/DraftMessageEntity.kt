/*
 * Maps a row of draft_messages; conversationId is the primary key, so a conversation holds at most
 * one row.
 */
package drafts.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("draft_messages")
public data class DraftMessageEntity(
  @PrimaryKey
  @ColumnInfo
  public val conversationId: String,
  @ColumnInfo
  public val text: String,
  @ColumnInfo
  public val updatedAtMs: Long,
) {
  public companion object
}
