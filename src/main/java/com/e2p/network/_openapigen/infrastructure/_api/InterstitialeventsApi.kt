package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import transport.ApiResponse
import endpoints.ActionDispatcher
import endpoints.Get
import endpoints.Post
import endpoints.Query

/**
 * Both calls suspend, so they must run inside a coroutine. Every GET filter defaults to null, so
 * callers pass only what they need. The POST result is ApiResponse<Unit>, so success carries no
 * body to read.
 */
interface InterstitialeventsApi {
    /**
     * @param maxResults (optional)
     * @param pageIndex (optional)
     * @param pageSize (optional)
     * @param pageOffset (optional)
     * @param interstitialName (optional)
     */
    @KotlinxSerializationApi
    @Get("/api/interstitialevents")
    suspend fun getInterstitialevents(
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("InterstitialName") interstitialName: List<String>? = null,
    ): ApiResponse<com.e2p.network._openapigen.infrastructure._api.InterstitialEventsCollectionResponse>

    /**
     * @param body InterstitialEventsPostRequest
     */
    @KotlinxSerializationApi
    @Post("/api/interstitialevents")
    suspend fun postInterstitialevents(
        @ActionDispatcher body: com.e2p.network._openapigen.infrastructure._api.InterstitialEventsPostRequest,
    ): ApiResponse<Unit>
}
