/*
 * Declares a Retrofit endpoint that sends a bodiless POST to /api/v1/freshstart.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

interface V1FreshstartApi {

    /**
     * Returns Response<Unit>, so callers learn the outcome only from the status code.
     */
    @KotlinxSerializationApi
    @POST("/api/v1/freshstart")
    suspend fun postV1Freshstart(
        
    ): Response<Unit>
}
