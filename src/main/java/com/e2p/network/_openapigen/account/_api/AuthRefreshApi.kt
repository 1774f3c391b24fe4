/*
 * Retrofit suspend endpoint that POSTs to the refresh path with no request body; the Response
 * wrapper lets callers check the HTTP status before reading the body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

interface AuthRefreshApi {
    @KotlinxSerializationApi
    @POST("/api/auth/refresh")
    suspend fun postAuthRefresh(): Response<AuthTokenRefreshPostResponse>
}
