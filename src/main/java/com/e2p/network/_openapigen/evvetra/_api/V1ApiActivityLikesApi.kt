/*
 * Fetches one page of member interactions from the Activity/Likes route as a
 * MemberInteractionIPagedCollectionResponse.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiActivityLikesApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Activity/Likes")
    public suspend fun getV1ApiActivityLikes(
        @Query("pageIndex") pageIndex: Int? = 0,
        @Query("pageSize") pageSize: Int? = 20,
    ): Response<MemberInteractionIPagedCollectionResponse>
}
