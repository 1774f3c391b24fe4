/*
 * Declares Retrofit suspend calls to list, add and remove search blocks; each returns the raw
 * Response, so callers check the status code.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchblocksApi {
    /**
     * With userId null, the request carries no UserId parameter.
     */
    @DELETE("/api/searchblocks")
    @KotlinxSerializationApi
    suspend fun deleteSearchblocks(@Query("UserId") userId: String? = null): Response<Unit>

    /**
     * Null arguments are left out of the query, and userIds becomes one UserIds parameter per
     * element.
     */
    @GET("/api/searchblocks")
    @KotlinxSerializationApi
    suspend fun getSearchblocks(@Query("UserIds") userIds: List<String>? = null, @Query("PageIndex") pageIndex: Int? = null, @Query("PageSize") pageSize: Int? = null, @Query("PageOffset") pageOffset: Int? = null, @Query("MaxResults") maxResults: Int? = null): Response<SearchBlocksPagedCollectionResponseOfSearchBlocksGetResponseItem>

    @POST("/api/searchblocks")
    @KotlinxSerializationApi
    suspend fun postSearchblocks(@Body request: SearchBlocksPostRequest): Response<Unit>
}
