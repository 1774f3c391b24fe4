/*
 * Keeps one rate card discount timer in a database table through the DAO, with an in-memory cache
 * in front of it. Loading asks the cache first and passes it a loader that reads the latest stored
 * row. Updating empties both the cache and the table, then writes the new timer to each.
 * observeTimer launches a background job that empties both.
 */
package com.aa.swipe.v3.ratecard.data.repo

import com.aa.swipe.ratecard.database.dao.RateCardDiscountTimerDao
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import app.ratecard.entity.RateCardDiscountTimerEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.discount.RateCardDiscountTimer
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.ratecard.discount.RateCardDiscountRepository

class RateCardRepositoryImpl(
    private val dao: RateCardDiscountTimerDao,
    private val scope: DispatcherProvider
) : RateCardDiscountRepository {

    companion object {
        /**
         * Held in the companion object, so every instance of this repository shares one cache.
         */
        private val memCache = ExpiringCache<RateCardDiscountTimer>()
    }

    override suspend fun loadRateCardDiscountTimer(): RateCardDiscountTimer? =
        withContext(scope.ioContext) {
            memCache.getOrLoad {
                // The loader yields null when the DAO has no row, and it never builds an entry.
                dao.getLatest()?.let { entity ->
                    ExpiringCache.Entry(entity.toRateCardDiscountTimer())
                }
            }
        }

    override fun observeTimer(): Job = scope.ioScope.launch {
        memCache.clearEntry()
        dao.deleteAll()
    }

    override suspend fun updateTimer(rateCardDiscountTimer: RateCardDiscountTimer) {
        withContext(scope.ioContext) {
            // Clearing and deleting before writing leaves the new timer as the only cached and
            // stored one.
            memCache.clearEntry()
            dao.deleteAll()
            memCache.putEntry(
                ExpiringCache.Entry(
                    item = rateCardDiscountTimer
                )
            )
            dao.insert(rateCardDiscountTimer.toRateCardEntity())
        }
    }

    /**
     * Reads the stored rate card back by the name that toRateCardEntity writes.
     */
    private fun RateCardDiscountTimerEntity.toRateCardDiscountTimer() = RateCardDiscountTimer(
        rateCard = RateCardType2.requireByName(rateCardName),
        sourceEvent = SourceEvent.fromValue(sourceEvent),
        sourceOrigin = SourceOrigin.fromValue(sourceOrigin),
        endAtMilli = endAtMilli
    )

    private fun RateCardDiscountTimer.toRateCardEntity() = RateCardDiscountTimerEntity(
        rateCardName = rateCard.name,
        sourceEvent = sourceEvent.value,
        sourceOrigin = sourceOrigin.originName,
        endAtMilli = endAtMilli
    )
}
