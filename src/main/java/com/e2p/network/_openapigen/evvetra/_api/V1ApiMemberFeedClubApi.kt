/*
 * Declares a Retrofit call for one page of club feed posts. It returns the same FeedGetResponse
 * body as the member feed, and null paging values are left out of the query.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiMemberFeedClubApi {

    /**
     * Get club feed posts
     */
    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/member/feed/club")
    suspend fun getV1ApiMemberFeedClub(
        @Query("pageIndex") pageIndex: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
    ): Response<FeedGetResponse>?
}
