package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both calls suspend, so they must run inside a coroutine. Every GET filter defaults to null, so
 * callers pass only what they need. The POST result is Response<Unit>, so success carries no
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
    @GET("/api/interstitialevents")
    suspend fun getInterstitialevents(
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("InterstitialName") interstitialName: List<String>? = null,
    ): Response<com.e2p.network._openapigen.infrastructure._api.InterstitialEventsCollectionResponse>

    /**
     * @param body InterstitialEventsPostRequest
     */
    @KotlinxSerializationApi
    @POST("/api/interstitialevents")
    suspend fun postInterstitialevents(
        @Body body: com.e2p.network._openapigen.infrastructure._api.InterstitialEventsPostRequest,
    ): Response<Unit>
}
