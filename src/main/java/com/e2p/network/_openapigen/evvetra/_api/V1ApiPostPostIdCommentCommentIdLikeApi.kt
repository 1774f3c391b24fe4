/*
 * Declares the like toggle for a post comment. POST to the like sub-path adds a like and returns a
 * LikeResponse, while DELETE on the same path removes it and returns no body. Both calls need the
 * post id and the comment id.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface V1ApiPostPostIdCommentCommentIdLikeApi {

    /**
     * Remove like of the specific post comment
     */
    @KotlinxSerializationApi
    @DELETE("/services/evvetra/v1/api/Post/{postId}/comment/{commentId}/like")
    suspend fun deleteV1ApiPostPostIdCommentCommentIdLike(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
    ): Response<Unit>

    /**
     * Like the specific post comment
     */
    @KotlinxSerializationApi
    @POST("/services/evvetra/v1/api/Post/{postId}/comment/{commentId}/like")
    suspend fun postV1ApiPostPostIdCommentCommentIdLike(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
    ): Response<LikeResponse>
}
