/*
 * Suspending Retrofit GET of the day pass summary, returning the whole HTTP response, not only its
 * body.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface DaypassSummaryApi {
    @GET("/api/daypass/summary")
    @KotlinxSerializationApi
    public suspend fun getDaypassSummary(): Response<DayPassSummaryResponse>
}
