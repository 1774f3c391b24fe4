/*
 * Fetches the club feed for a community and returns the same FeedGetResponse as the general feed
 * call. The feed can be narrowed by a city code or by coordinates.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface V1ApiCommunityCommunityIdFeedClubApi {

    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/Community/{communityId}/feed/club")
    public suspend fun getV1ApiCommunityCommunityIdFeedClub(
        @Path("communityId") communityId: Int,
        @Query("cityCode") cityCode: Int? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("pageIndex") pageIndex: Int? = 0,
        @Query("pageSize") pageSize: Int? = 20,
    ): Response<FeedGetResponse>
}
