/*
 * Declares the like toggle for a whole post, with the post id as its only input. POST on the like
 * path likes the post and returns a LikeResponse, and DELETE on the same path removes the like
 * with no response body.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface V1ApiPostPostIdLikeApi {

    /**
     * Remove like of the specific post
     */
    @KotlinxSerializationApi
    @DELETE("/services/evvetra/v1/api/Post/{postId}/like")
    suspend fun deleteV1ApiPostPostIdLike(
        @Path("postId") postId: Long,
    ): Response<Unit>

    /**
     * Like the specific post
     */
    @KotlinxSerializationApi
    @POST("/services/evvetra/v1/api/Post/{postId}/like")
    suspend fun postV1ApiPostPostIdLike(
        @Path("postId") postId: Long,
    ): Response<LikeResponse>
}
