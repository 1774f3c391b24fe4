package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import client.ApiResponse
import http.Get
import http.Query

/**
 * All paging parameters are optional and default to null. Callers must also handle a null result.
 */
interface MessagesApi {
    @Get("/messages")
    @KotlinxSerializationApi
    suspend fun getMessages(
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
    ): ApiResponse<MessagesGetResponse>?
}
