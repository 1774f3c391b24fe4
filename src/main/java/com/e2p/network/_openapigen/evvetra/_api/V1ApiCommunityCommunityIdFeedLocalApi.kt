/*
 * Fetches the local feed for a community; its parameters mirror the club feed call, and only the
 * feed/local route differs.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface V1ApiCommunityCommunityIdFeedLocalApi {

    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/Community/{communityId}/feed/local")
    public suspend fun getV1ApiCommunityCommunityIdFeedLocal(
        @Path("communityId") communityId: Int,
        @Query("cityCode") cityCode: Int? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("pageIndex") pageIndex: Int? = 0,
        @Query("pageSize") pageSize: Int? = 20,
    ): Response<FeedGetResponse>
}
