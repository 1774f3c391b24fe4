/*
 * Declares a Retrofit DELETE for one comment, addressed by both its post id and its comment id in
 * the path. Unlike the post and like deletes, it returns a DeleteCommentResponse body.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

interface V1ApiPostPostIdCommentCommentIdApi {

    /**
     * Delete the specific comment in the specific post
     */
    @KotlinxSerializationApi
    @DELETE("/services/evvetra/v1/api/Post/{postId}/comment/{commentId}")
    suspend fun deleteV1ApiPostPostIdCommentCommentId(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
    ): Response<DeleteCommentResponse>
}
