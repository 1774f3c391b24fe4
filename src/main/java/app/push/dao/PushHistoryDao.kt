/*
 * Room DAO for the PushHistory table. Inserts skip a row whose primary key already exists, and
 * reads return one user's rows, newest first by timestampMilli.
 */
package app.push.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PushHistoryDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(pushItem: PushHistoryItem)

    @Query("SELECT * FROM PushHistory WHERE `userId` = :userId ORDER BY `timestampMilli` DESC")
    suspend fun getByUserId(userId: String): List<PushHistoryItem>
}
