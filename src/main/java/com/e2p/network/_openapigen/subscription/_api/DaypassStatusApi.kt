/*
 * Declares a suspending Retrofit GET for the day-pass status. Wrapping the result in Response
 * leaves HTTP errors for the caller to inspect.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface DaypassStatusApi {
    @KotlinxSerializationApi
    @GET("/api/daypass/status")
    suspend fun getDaypassStatus(): Response<DayPassStatusResponse>
}
