/*
 * Declares a Retrofit POST that adds a comment to a post. The post id goes into the path, and the
 * PostCommentRequest is serialized into the request body.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST

interface V1ApiPostPostIdCommentApi {

    /**
     * Create a post comment
     *
     * @param request - http body
     */
    @KotlinxSerializationApi
    @POST("/services/evvetra/v1/api/Post/{postId}/comment")
    suspend fun postV1ApiPostPostIdComment(
        @Path("postId") postId: Long,
        @Body request: PostCommentRequest,
    ): Response<PostCommentResponse>
}
