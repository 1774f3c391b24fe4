/*
 * Fetches the in-app purchase rate card from SwipeService. loadRateCard only forwards to
 * fetchIapRateCard, which returns the service's RetrofitResult as is.
 */
package com.aa.swipe.ratecard2

import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.model.RateCard
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.SwipeService

class SubscribeRepo(private val swipeService: SwipeService) {
    suspend fun loadRateCard(rateCardRequest: RateCardRequest): RetrofitResult<RateCard> = fetchIapRateCard(rateCardRequest)

    suspend fun fetchIapRateCard(rateCardRequest: RateCardRequest) = swipeService.getIAPRateCard(rateCardRequest)
}
