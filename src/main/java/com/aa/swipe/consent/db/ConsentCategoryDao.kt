/*
 * Room access to the ConsentCategories table as suspend calls: inserts that replace any row with
 * the same primary key, reads of all rows or one by id, and a delete of every row.
 */
package com.aa.swipe.consent.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aa.swipe.consent.category.model.ConsentCategory

@Dao
interface ConsentCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(consentCategory: ConsentCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(consentCategories: List<ConsentCategory>)

    /**
     * Rows come back sorted by id, ascending; an empty table gives an empty list.
     */
    @Query("SELECT * FROM ConsentCategories ORDER BY `id` ASC")
    suspend fun getAll(): List<ConsentCategory>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ConsentCategories WHERE `id` = :id")
    suspend fun getById(id: String): ConsentCategory?

    @Query("DELETE FROM ConsentCategories")
    suspend fun deleteAll()
}
