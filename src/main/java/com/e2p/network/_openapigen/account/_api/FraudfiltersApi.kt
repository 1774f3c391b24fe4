/*
 * Retrofit calls on the fraud filter collection: GET decodes a collection wrapper of items, while
 * POST sends a FraudFiltersItemRequest body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

public interface FraudfiltersApi {
    @KotlinxSerializationApi
    @GET("/api/fraudfilters")
    public suspend fun getFraudfilters(): Response<CollectionResponseOfFraudFiltersGetResponseItem>

    /**
     * With Response<Unit>, success is judged from the status code alone.
     */
    @KotlinxSerializationApi
    @POST("/api/fraudfilters")
    public suspend fun postFraudfilters(
        @Body
        request: FraudFiltersItemRequest,
    ): Response<Unit>
}
