/*
 * Declares a suspending Retrofit POST to the credentials-validation endpoint that sends the
 * request object as its body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UsersValidateCredentialsApi {
    @KotlinxSerializationApi
    @POST("/api/users/validateCredentials")
    suspend fun postUsersValidateCredentials(
        @Body request: UsersValidateCredentialsCredentialsRequest,
    ): Response<UsersValidateCredentialsGetResponse>
}
