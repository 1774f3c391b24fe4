/*
 * Fetches clubs for discovery as a CommunitiesGetResponse.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiDiscoverClubsApi {

    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/discover/clubs")
    public suspend fun getV1ApiDiscoverClubs(
        @Query("includeRecommended") includeRecommended: Boolean? = null,
    ): Response<CommunitiesGetResponse>
}
