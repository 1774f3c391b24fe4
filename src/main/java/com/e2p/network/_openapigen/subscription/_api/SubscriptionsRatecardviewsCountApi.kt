package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.Get
import http.Post

/**
 * GET and POST share one path and differ only by method and response type; neither sends a body.
 */
public interface SubscriptionsRatecardviewsCountApi {
    @KotlinxSerializationApi
    @Get("/api/subscriptions/ratecardviews/count")
    public suspend fun getSubscriptionsRatecardviewsCount(): ApiResponse<RateCardViewCountRateCardViewCountGetResponse>

    @KotlinxSerializationApi
    @Post("/api/subscriptions/ratecardviews/count")
    public suspend fun postSubscriptionsRatecardviewsCount(): ApiResponse<RateCardViewCountRateCardViewCountPostResponse>
}
