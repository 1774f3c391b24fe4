/*
 * Declares storage for area ids looked up by event and origin, plus a default replaceAll that
 * clears the table before inserting the new list.
 */
package com.aa.swipe.ratecard.database.dao

import app.ratecard.entity.RateCardAreaIdEntity

interface RateCardAreaIdDao {
    suspend fun replaceAll(areaIds: List<RateCardAreaIdEntity>) {
        deleteAll()
        if (areaIds.isNotEmpty()) {
            insertAll(areaIds)
        }
    }

    suspend fun deleteAll()

    fun insertAll(areaIds: List<RateCardAreaIdEntity>)

    suspend fun getAreaId(
        event: String,
        origin: String,
    ): Int?
}
