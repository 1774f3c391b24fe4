/*
 * Retrofit service declaring one suspending PUT call to the secured auth endpoint.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT



interface AuthSecuredApi {
    /**
     * Returns Retrofit's raw Response, so callers can check the HTTP status before reading the
     * nullable body.
     */
    @KotlinxSerializationApi
    @PUT("/api/auth/secured")
    suspend fun putAuthSecured(@Body request: AuthSecuredAuthSecuredRequest): Response<AuthResponse?>
}
