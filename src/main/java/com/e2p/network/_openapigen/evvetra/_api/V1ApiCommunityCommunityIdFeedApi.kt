/*
 * Fetches one page of a community's feed. This route sits under the evvetra service prefix, not
 * the socialplaybook prefix that the activity calls use.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface V1ApiCommunityCommunityIdFeedApi {

    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/Community/{communityId}/feed")
    public suspend fun getV1ApiCommunityCommunityIdFeed(
        @Path("communityId") communityId: Int,
        @Query("pageIndex") pageIndex: Int? = 0,
        @Query("pageSize") pageSize: Int? = 20,
    ): Response<FeedGetResponse>
}
