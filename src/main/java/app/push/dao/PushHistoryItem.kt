/*
 * A row of the PushHistory table. An id of 0 means the row is not yet saved, and SQLite assigns
 * the id on insert.
 */
package app.push.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PushHistory")
data class PushHistoryItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val userId: String,
    val timestampMilli: Long,
    val wasAppInForeground: Boolean,
    val payload: String,
)
