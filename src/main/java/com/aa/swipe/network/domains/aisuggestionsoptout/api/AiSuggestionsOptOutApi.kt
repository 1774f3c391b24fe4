/*
 * Retrofit endpoints for reading and updating whether AI suggestions are opted out, as suspend
 * calls returning the raw Response.
 */
package com.aa.swipe.network.domains.aisuggestionsoptout.api

import com.aa.swipe.network.domains.aisuggestionsoptout.model.AiSuggestionsOptOutRequest
import com.aa.swipe.network.domains.aisuggestionsoptout.model.AiSuggestionsOptOutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AiSuggestionsOptOutApi {
    @GET("services/suggestion/api/opt-out")
    suspend fun getOptOut(): Response<AiSuggestionsOptOutResponse>

    /**
     * This shares the GET's path and sends the new flag as the request body, expecting no response
     * body.
     */
    @PUT("services/suggestion/api/opt-out")
    suspend fun putOptOut(
        @Body request: AiSuggestionsOptOutRequest,
    ): Response<Void>
}
