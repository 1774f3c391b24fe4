/*
 * Fetches communities for discovery with no parameters, decoding into the same
 * CommunitiesGetResponse type that the club discovery call uses.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1ApiDiscoverCommunitiesApi {

    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/discover/communities")
    public suspend fun getV1ApiDiscoverCommunities(): Response<CommunitiesGetResponse>
}
