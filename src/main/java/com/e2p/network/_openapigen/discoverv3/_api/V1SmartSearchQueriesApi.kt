/*
 * Declares a Retrofit suspend call that lists smart search queries from
 * /api/v1/smart-search/queries.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1SmartSearchQueriesApi {

    /**
     * Has no parameters, and the result arrives as SmartSearchQueriesGetResponse inside Response.
     */
    @KotlinxSerializationApi
    @GET("/api/v1/smart-search/queries")
    suspend fun getV1SmartSearchQueries(
        
    ): Response<SmartSearchQueriesGetResponse>
}
