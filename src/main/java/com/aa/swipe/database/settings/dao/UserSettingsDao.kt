/*
 * Room data access for per-user settings, whose rows are identified by the userId and key pair;
 * reads and deletes filter on one or both.
 */
package com.aa.swipe.database.settings.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aa.swipe.database.settings.entity.UserSetting

@Dao
interface UserSettingsDao {

    @Query("SELECT * FROM UserSettings")
    suspend fun getAll(): List<UserSetting>

    /**
     * IN with a single bound string acts like equality. At most one row matches because userId and
     * key form the primary key.
     */
    @Query("SELECT * FROM UserSettings WHERE `userId` = :userId AND `key` IN (:key)")
    suspend fun getById(userId: String, key: String): UserSetting?

    @Query("DELETE FROM UserSettings")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites any existing row with the same userId and key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userSetting: UserSetting)

    @Query("DELETE FROM UserSettings WHERE `userId` = :userId AND `key` IN (:key)")
    suspend fun deleteById(userId: String, key: String)

    /**
     * Removes every setting of one user and leaves other users' rows untouched.
     */
    @Query("DELETE FROM UserSettings WHERE `userId` IN (:userId)")
    suspend fun deleteByUserId(userId: String)

}
