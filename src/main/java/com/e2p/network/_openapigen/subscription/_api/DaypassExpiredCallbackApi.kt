package com.e2p.network._openapigen.subscription._api

import client.ApiResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import annotations.Body
import annotations.Post

/**
 * Response body is Unit, so a call yields only its outcome, no payload.
 */
interface DaypassExpiredCallbackApi {
    @KotlinxSerializationApi
    @Post("/api/daypass/expiredCallback")
    suspend fun postDaypassExpiredCallback(@Body request: DayPassExpiredCallbackRequest): ApiResponse<Unit>
}
