/*
 * Room access to the ConsentPartners table as suspend calls: inserts that replace rows with a
 * matching primary key, lookups by id or by categoryId, and a delete of every row.
 */
package com.aa.swipe.consent.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import consent.ConsentPartner

@Dao
interface ConsentPartnerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(consentPartner: ConsentPartner)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(consentPartners: List<ConsentPartner>)

    /**
     * Partners of one category come back sorted by name; a categoryId with no rows gives an empty
     * list.
     */
    @Query("SELECT * FROM ConsentPartners WHERE `categoryId` = :categoryId ORDER BY `name` ASC")
    suspend fun getPartnersForCategory(categoryId: String): List<ConsentPartner>

    @Query("SELECT * FROM ConsentPartners WHERE `id` = :id")
    suspend fun getById(id: String): ConsentPartner?

    @Query("DELETE FROM ConsentPartners")
    suspend fun deleteAll()

}
