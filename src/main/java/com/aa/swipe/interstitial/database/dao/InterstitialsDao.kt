/*
 * Room data-access interface that stores one user's interstitial config together with its survey
 * rows. The combined insert and delete methods each run as one transaction: surveys first, then
 * the config, so both tables change together or not at all.
 */
package com.aa.swipe.interstitial.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.aa.swipe.interstitial.database.entity.InterstitialConfigEntity
import com.aa.swipe.interstitial.database.entity.InterstitialsEntity
import com.aa.swipe.interstitial.database.entity.SurveyInterstitialEntity

@Dao
interface InterstitialsDao {
    /**
     * Returns one nullable result even though the query has no filter; with no config row it
     * yields null, and Room fills the surveys by matching publicUserId.
     */
    @Query("SELECT * FROM interstitial_config")
    @Transaction
    fun getInterstitials(): InterstitialsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSurveys(surveys: List<SurveyInterstitialEntity>)

    /**
     * REPLACE means a config with an existing publicUserId overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(config: InterstitialConfigEntity)

    @Delete
    fun deleteAllSurveys(surveys: List<SurveyInterstitialEntity>)

    @Delete
    fun deleteConfig(config: InterstitialConfigEntity)

    @Transaction
    fun insertInterstitials(interstitials: InterstitialsEntity) {
        // An empty survey list is skipped, so only the config is written.
        if (interstitials.surveys.isNotEmpty()) insertAllSurveys(interstitials.surveys)
        insertConfig(interstitials.config)
    }

    @Transaction
    fun deleteInterstitials(interstitials: InterstitialsEntity) {
        // Delete matches rows by their primary key.
        if (interstitials.surveys.isNotEmpty()) deleteAllSurveys(interstitials.surveys)
        deleteConfig(interstitials.config)
    }
}
