/*
 * Declares clearing, adding and reading back the most recent discount timer record.
 */
package com.aa.swipe.ratecard.database.dao

import app.ratecard.entity.RateCardDiscountTimerEntity

interface RateCardDiscountTimerDao {
    suspend fun deleteAll()

    suspend fun insert(entity: RateCardDiscountTimerEntity)

    suspend fun getLatest(): RateCardDiscountTimerEntity?
}
