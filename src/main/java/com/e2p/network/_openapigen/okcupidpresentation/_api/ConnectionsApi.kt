/*
 * Declares one coroutine GET for the connections list, where every filter, paging and sort option
 * is an optional query parameter.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.okcupidpresentation._enum.OkCupidConnectionType
import com.e2p.network._openapigen.okcupidpresentation._enum.OkCupidConnectionsSortOrder
import com.e2p.network._openapigen.okcupidpresentation._enum.PaginationType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConnectionsApi {
    /**
     * Every argument defaults to null, and Retrofit drops null query values from the URL, so
     * getConnections() with no arguments sends a bare GET, while pageIndex = 2 and pageSize = 20
     * add only PageIndex=2&PageSize=20. Index, offset and cursor paging may all be passed
     * together, and nothing here checks the mix.
     */
    @GET("/api/okcupid/connections")
    @KotlinxSerializationApi
    suspend fun getConnections(@Query("IncludeLocation") includeLocation: Boolean? = null, @Query("IncludeUserRank") includeUserRank: Boolean? = null, @Query("ConnectionType") connectionType: OkCupidConnectionType? = null, @Query("MaxResults") maxResults: Int? = null, @Query("PageIndex") pageIndex: Int? = null, @Query("PageSize") pageSize: Int? = null, @Query("PageOffset") pageOffset: Int? = null, @Query("Cursor") cursor: String? = null, @Query("PaginationType") paginationType: PaginationType? = null, @Query("SortOrder") sortOrder: OkCupidConnectionsSortOrder? = null): Response<OkCupidConnectionsGetResponse>
    
}
