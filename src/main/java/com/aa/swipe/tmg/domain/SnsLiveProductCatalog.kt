/*
 * Loads a rate card on the IO context, then on the compute context turns each of its packages into
 * an SnsProduct that also holds the whole rate card.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.ratecard2.SubscribeRepo
import com.aa.swipe.tmg.models.SnsProduct
import kotlinx.coroutines.withContext

class SnsLiveProductCatalog(
    private val repo: SubscribeRepo,
    private val scope: CoroutineScopeManager,
) : SnsProductCatalog {
    override suspend fun getCatalog(request: RateCardRequest): List<SnsProduct> {
        val response =
            withContext(scope.ioContext) {
                repo.loadRateCard(request)
            }

        return withContext(scope.computeContext) {
            // A failed response, or a successful one with no data, gives an empty list rather than
            // an error.
            if (response.isSuccess && response.data != null) {
                response.data!!.let { rateCard ->
                    rateCard.packages.map { SnsProduct(rateCard, it) }
                }
            } else {
                listOf()
            }
        }
    }
}
