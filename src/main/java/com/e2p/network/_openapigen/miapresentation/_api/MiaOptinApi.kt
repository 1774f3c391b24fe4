/*
 * Retrofit interface that reads and writes the opt-in state at one path. The GET decodes a
 * GetOptInStatusResponse, and the PUT sends a PutOptInRequest as its body.
 */
package com.e2p.network._openapigen.miapresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface MiaOptinApi {

    @KotlinxSerializationApi
    @GET("/api/mia/optin")
    suspend fun getMiaOptin(
    ): Response<GetOptInStatusResponse>


    /**
     * The Unit type means no response body is decoded, so only the status code and headers tell
     * the caller whether the update worked.
     */
    @KotlinxSerializationApi
    @PUT("/api/mia/optin")
    suspend fun putMiaOptin(
        @Body() request: PutOptInRequest,
    ): Response<Unit>
}
