/*
 * Declares a Retrofit suspend call that fetches messages with optional paging query parameters,
 * decoded via kotlinx.serialization.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MessagesApi {
    /**
     * Retrofit omits any query parameter passed as null, so the defaults send a bare request.
     */
    @GET("/messages")
    @KotlinxSerializationApi
    suspend fun getMessages(
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
    ): Response<MessagesGetResponse>?
}
