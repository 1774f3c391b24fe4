package com.e2p.network._openapigen.subscription._api

import client.ApiResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import annotations.Get

/**
 * Takes no arguments; the body decodes as DayPassSummaryResponse.
 */
interface DaypassSummaryApi {
    @KotlinxSerializationApi
    @Get("/api/daypass/summary")
    suspend fun getDaypassSummary(): ApiResponse<DayPassSummaryResponse>
}
