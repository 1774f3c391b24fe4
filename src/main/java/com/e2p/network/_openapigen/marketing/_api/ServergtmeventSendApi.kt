/*
 * Retrofit interface that sends a send request, with its optional delay and payload, as the POST
 * body.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



public interface ServergtmeventSendApi {
    /**
     * Callers must check the Response status themselves, and the Unit type means no response body
     * is read.
     */
    @POST("/api/servergtmevent/send")
    @KotlinxSerializationApi
    public suspend fun postServergtmeventSend(
        @Body
        request: ServerGoogleTagManagerEventSendPostRequest,
    ): Response<Unit>
}
