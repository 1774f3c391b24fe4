/*
 * Declares a Retrofit suspend POST for one userId that returns a Response with a Unit body.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface UserUserIdForwardEmailApi {

    /**
     * userId fills the {userId} path segment.
     */
    @POST("/api/user/{userId}/forward/email")
    @KotlinxSerializationApi
    suspend fun postUserUserIdForwardEmail(
        @Path("userId") userId: String,
    ): Response<Unit>

}
