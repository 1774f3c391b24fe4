package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserdislikesApi {
    /**
     * Suspending call; the response comes wrapped in Response, never returned bare.
     */
    @POST("/api/userdislikes")
    @KotlinxSerializationApi
    suspend fun postUserdislikes(@Body request: UserDislikesPostRequest): Response<UserDislikesPostResponse>
}
