package com.e2p.network._openapigen.subscription._api

import client.ApiResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import annotations.Get

/**
 * Sends no query or body; every call requests the same path.
 */
interface DaypassStatusApi {
    @KotlinxSerializationApi
    @Get("/api/daypass/status")
    suspend fun getDaypassStatus(): ApiResponse<DayPassStatusResponse>
}
