/*
 * Room data access for the global key-value Settings table, with every call suspending and rows
 * identified by the unique key column.
 */
package com.aa.swipe.database.settings.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aa.swipe.database.settings.entity.Setting

@Dao
interface SettingsDao {

    @Query("SELECT * FROM Settings")
    suspend fun getAll(): List<Setting>

    @Query("SELECT * FROM Settings WHERE `key` = :key")
    suspend fun getById(key: String): Setting?

    @Query("DELETE FROM Settings")
    suspend fun deleteAll()

    /**
     * REPLACE makes this an upsert: a row with the same key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setting: Setting)

    /**
     * Deleting a key that does not exist removes nothing.
     */
    @Query("DELETE FROM Settings WHERE `key` = :key")
    suspend fun deleteById(key: String)

}
