/*
 * Declares Retrofit calls on a single post, addressed by its Long id in the path. DELETE removes
 * the post and returns no body, and GET fetches it as a GetPostResponse. The two calls share one
 * URL and differ only in HTTP method.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface V1ApiPostPostIdApi {

    /**
     * Delete the specific post
     */
    @KotlinxSerializationApi
    @DELETE("/services/evvetra/v1/api/Post/{postId}")
    suspend fun deleteV1ApiPostPostId(
        @Path("postId") postId: Long,
    ): Response<Unit>

    /**
     * Get the specific post
     */
    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/Post/{postId}")
    suspend fun getV1ApiPostPostId(
        @Path("postId") postId: Long,
    ): Response<GetPostResponse>
}
