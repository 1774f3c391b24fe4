/*
 * Retrofit endpoint that GETs connection counts, optionally narrowed by connection types and
 * capped in number.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.ConnectionsCountResponseConnectionType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface ConnectionsCountsApi {

    @KotlinxSerializationApi
    @GET("/api/connections/counts")
    suspend fun getConnectionsCounts(
        @Query("Connection") connectionTypes: List<ConnectionsCountResponseConnectionType>? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): Response<ConnectionsCountCollectionResponseOfConnectionsCountGetResponseItem>

}
