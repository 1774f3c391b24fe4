/*
 * Declares a Retrofit service for one path, where GET reads a SubmitProfileGetResponse and POST
 * sends no body and returns Response<Unit>, whose success carries no value.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

interface UsersSubmitProfileApi {
    @KotlinxSerializationApi
    @GET("/api/users/submitProfile")
    suspend fun getUsersSubmitProfile(
    ): Response<SubmitProfileGetResponse>

    @KotlinxSerializationApi
    @POST("/api/users/submitProfile")
    suspend fun postUsersSubmitProfile(
    ): Response<Unit>
}
