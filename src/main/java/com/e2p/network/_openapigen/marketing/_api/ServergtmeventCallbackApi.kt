/*
 * Retrofit interface that sends a callback request as the JSON body of a POST to the callback
 * endpoint.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



public interface ServergtmeventCallbackApi {
    /**
     * The call is wrapped in Response, so an HTTP error status returns normally instead of
     * throwing.
     */
    @POST("/api/servergtmevent/callback")
    @KotlinxSerializationApi
    public suspend fun postServergtmeventCallback(
        @Body
        request: ServerGoogleTagManagerEventCallbackPostRequest,
    ): Response<Unit>
}
