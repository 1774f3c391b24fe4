package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.Get
import http.Query

public interface SubscriptionsStatusApi {
    /**
     * UserId defaults to null, so callers may invoke this with no arguments.
     */
    @KotlinxSerializationApi
    @Get("/api/subscriptions/status")
    public suspend fun getSubscriptionsStatus(
        @Query("UserId")
        userId: String? = null
    ): ApiResponse<SubscriptionsStatusGetResponse>
}
