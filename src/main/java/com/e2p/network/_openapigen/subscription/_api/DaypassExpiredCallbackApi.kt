/*
 * Declares a suspending Retrofit POST that sends a day-pass expiry request as its body. Returning
 * Response<Unit> exposes the HTTP status without decoding any reply payload.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DaypassExpiredCallbackApi {
    @KotlinxSerializationApi
    @POST("/api/daypass/expiredCallback")
    suspend fun postDaypassExpiredCallback(@Body request: DayPassExpiredCallbackRequest): Response<Unit>
}
