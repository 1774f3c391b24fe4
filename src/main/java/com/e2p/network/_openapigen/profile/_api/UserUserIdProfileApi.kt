/*
 * Declares a Retrofit suspend GET that fetches the profile for userId, wrapped in a Response.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserUserIdProfileApi {

    /**
     * Retrofit leaves out a null query value, so with the default null no EnrichLocation parameter
     * is sent.
     */
    @GET("/api/user/{userId}/profile")
    @KotlinxSerializationApi
    suspend fun getUserUserIdProfile(
        @Path("userId") userId: String,
        @Query("EnrichLocation") enrichLocation: Boolean? = null,
    ): Response<ObsoleteUserProfileGetResponse>

}
