/*
 * Retrofit suspend GET of the day-pass status, returning the raw Response so callers check the
 * HTTP status before the body.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface DaypassStatusApi {
    @KotlinxSerializationApi
    @GET("/api/daypass/status")
    suspend fun getDaypassStatus(): Response<DayPassStatusGetResponse>
}
