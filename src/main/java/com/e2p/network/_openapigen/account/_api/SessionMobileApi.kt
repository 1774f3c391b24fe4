/*
 * Retrofit suspend calls that PUT to or DELETE the same mobile session path; callers read only the
 * status and headers.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT



interface SessionMobileApi {
    @KotlinxSerializationApi
    @DELETE("/api/session/mobile")
    suspend fun deleteSessionMobile(): Response<Unit>

    /**
     * The request object becomes the request body; the reply decodes to Unit, so it carries no
     * content.
     */
    @KotlinxSerializationApi
    @PUT("/api/session/mobile")
    suspend fun putSessionMobile(
        @Body
        request: SessionMobilePutRequest,
    ): Response<Unit>
}
