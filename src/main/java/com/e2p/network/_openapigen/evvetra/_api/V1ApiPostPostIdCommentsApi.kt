/*
 * Declares a Retrofit call for a page of a post's comments. Unlike the feed calls, it defaults to
 * page 0 with 20 items, so leaving both arguments out still sends pageIndex=0&pageSize=20. Passing
 * null explicitly drops them, and sort is sent only when given.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.evvetra._enum.CommentsSortOrder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface V1ApiPostPostIdCommentsApi {

    /**
     * Get comments of the specific post
     */
    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/Post/{postId}/comments")
    suspend fun getV1ApiPostPostIdComments(
        @Path("postId") postId: Long,
        @Query("pageIndex") pageIndex: Int? = 0,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("sort") sort: CommentsSortOrder? = null,
    ): Response<GetPostCommentsResponse>
}
