package com.e2p.network._openapigen.suggestion._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import http.ActionDispatcher
import http.Get
import http.Put
import response.ApiResponse

/**
 * Both calls share one path: GET reads the opt-out state, PUT sets it and returns no body.
 */
internal interface OptOutApi {
    @KotlinxSerializationApi
    @Get("/services/suggestion/api/opt-out")
    suspend fun getOptOut(): ApiResponse<OptOutStatusResponse>

    @KotlinxSerializationApi
    @Put("/services/suggestion/api/opt-out")
    suspend fun putOptOut(@ActionDispatcher request: SetOptOutRequest): ApiResponse<Unit>
}
