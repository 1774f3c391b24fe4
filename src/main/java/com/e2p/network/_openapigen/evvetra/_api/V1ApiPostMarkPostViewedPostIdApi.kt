/*
 * Declares a Retrofit POST that marks one post as viewed. It sends no body and reads no response
 * body, so the result is Response<Unit>.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface V1ApiPostMarkPostViewedPostIdApi {

    /**
     * Mark post as seen
     */
    @KotlinxSerializationApi
    @POST("/services/evvetra/v1/api/Post/MarkPostViewed/{postId}")
    suspend fun postV1ApiPostMarkPostViewedPostId(
        @Path("postId") postId: Long,
    ): Response<Unit>
}
