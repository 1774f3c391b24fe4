package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface UserlikesSummaryApi {
    /**
     * Takes no arguments; unlike the other calls here it uses GET, not POST.
     */
    @GET("/api/userlikesSummary")
    @KotlinxSerializationApi
    suspend fun getUserlikesSummary(): Response<UserLikesSummaryGetResponse>
}
