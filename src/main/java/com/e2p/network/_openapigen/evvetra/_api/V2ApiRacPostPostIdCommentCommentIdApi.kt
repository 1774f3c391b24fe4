/*
 * Declares a Retrofit POST that reports one comment on a post. It works like the post report call
 * but adds the comment id to the path, keeps reasonId as a required query parameter, and returns
 * no body.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface V2ApiRacPostPostIdCommentCommentIdApi {

    /**
     * POST /services/evvetra/v2/api/Rac/post/{postId}/comment/{commentId}
     */
    @KotlinxSerializationApi
    @POST("/services/evvetra/v2/api/Rac/post/{postId}/comment/{commentId}")
    suspend fun postV2ApiRacPostPostIdCommentCommentId(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
        @Query("reasonId") reasonId: Int,
    ): Response<Unit>
}
