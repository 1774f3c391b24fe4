/*
 * Posts a UserLikesRequest to Interaction/UserLikes; read the decoded UserLikesPostResponse from
 * body() after checking isSuccessful on the returned Response.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V1ApiInteractionUserLikesApi {

    @KotlinxSerializationApi
    @POST("/services/socialplaybook/v1/api/Interaction/UserLikes")
    public suspend fun postV1ApiInteractionUserLikes(
        @Body request: UserLikesRequest,
    ): Response<UserLikesPostResponse>
}
