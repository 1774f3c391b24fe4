/*
 * Declares a Retrofit suspend POST that sends an InteractionMarkViewedV2PostRequest body and asks
 * for version 2 through the Accept-Version header.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST



/**
 * Interface for the /api/interactions/markasviewed endpoint (version 2).
 */
public interface InteractionsMarkasviewedApi {
    /**
     * Returns Response<Unit>, so callers judge success by the status code alone, since no body is
     * decoded.
     */
    @KotlinxSerializationApi
    @Headers("Accept-Version: 2")
    @POST("/api/interactions/markasviewed")
    public suspend fun postInteractionsMarkasviewed(
        @Body request: InteractionMarkViewedV2PostRequest,
    ): Response<Unit>
}
