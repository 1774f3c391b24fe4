/*
 * Declares one Retrofit suspend call that POSTs a logging-callback request body to
 * /api/arkoseloggingcallback; the nullable Response is typed as Unit, so no response body is
 * parsed.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

public interface ArkoseloggingcallbackApi {
    @POST(value = "/api/arkoseloggingcallback")
    @KotlinxSerializationApi
    public suspend fun postArkoseloggingcallback(
        @Body request: ArkoseLoggingCallbackPostRequest,
    ): Response<Unit>?
}
