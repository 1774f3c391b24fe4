/*
 * Declares a suspending Retrofit GET for one page of ghostees, returning the Response wrapper so
 * that HTTP error statuses come back for the caller to check rather than being thrown.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface GhosteesApi {
    @KotlinxSerializationApi
    @GET("/api/ghostees")
    public suspend fun getGhostees(
        @Query("MaxResults")
        maxResults: Int? = null,
        @Query("PageIndex")
        pageIndex: Int? = null,
        @Query("PageSize")
        pageSize: Int? = null,
        @Query("PageOffset")
        pageOffset: Int? = null,
    ): Response<GhosteesGetResponse>
}
