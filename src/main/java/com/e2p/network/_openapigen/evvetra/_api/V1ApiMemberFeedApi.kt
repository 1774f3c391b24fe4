/*
 * Declares a Retrofit call that fetches one page of the member feed. Both paging arguments are
 * optional, and Retrofit leaves any null query parameter out of the URL.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiMemberFeedApi {

    /**
     * Get member feed
     */
    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/member/feed")
    suspend fun getV1ApiMemberFeed(
        @Query("pageIndex") pageIndex: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
    ): Response<FeedGetResponse>
}
