package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

interface UsersOnboardingcompletedApi {
    /**
     * Takes no arguments and returns Response<Unit>, so success carries no value.
     */
    @KotlinxSerializationApi
    @POST("/api/users/onboardingcompleted")
    suspend fun postUsersOnboardingcompleted(
    ): Response<Unit>
}
