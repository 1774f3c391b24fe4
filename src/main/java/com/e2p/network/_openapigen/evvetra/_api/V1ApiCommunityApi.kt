/*
 * Fetches a single community as a CommunityGetResponse, selected by the communityId query
 * parameter.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiCommunityApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Community")
    public suspend fun getV1ApiCommunity(
        @Query("communityId") communityId: Int? = null,
    ): Response<CommunityGetResponse>
}
