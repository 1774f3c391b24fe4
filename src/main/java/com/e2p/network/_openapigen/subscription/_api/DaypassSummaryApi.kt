/*
 * Declares a suspending Retrofit GET that fetches the day-pass summary, returned inside Response
 * so both status and decoded body are visible.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface DaypassSummaryApi {
    @KotlinxSerializationApi
    @GET("/api/daypass/summary")
    suspend fun getDaypassSummary(): Response<DayPassSummaryResponse>
}
