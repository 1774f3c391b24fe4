/*
 * Room access to the CallaRoItems table: read every row, insert a list, or delete every row.
 */
package com.aa.swipe.swiper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aa.swipe.swiper.model.config.CallaRoItem

@Dao
interface CallaRoDao {
    @Query("SELECT * FROM CallaRoItems")
    suspend fun getItems(): List<CallaRoItem>

    /**
     * A row whose key conflicts with an existing row replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(callaRoItems: List<CallaRoItem>)

    @Query("DELETE FROM CallaRoItems")
    suspend fun clear()
}
