/*
 * Posts a likes-plus send through Retrofit; the Response holds the status and, on success, a
 * LikesPlusPostResponse.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LikesplusApi {
    @KotlinxSerializationApi
    @POST("/api/likesplus")
    suspend fun postLikesplus(
        @Body request: LikesPlusPostRequest,
    ): Response<LikesPlusPostResponse>
}
