package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import client.ApiResponse
import http.POST

interface AuthRefreshApi {
    /**
     * Suspending call with no request body; invoke it from a coroutine.
     */
    @KotlinxSerializationApi
    @POST("/api/auth/refresh")
    suspend fun postAuthRefresh(): ApiResponse<AuthTokenRefreshPostResponse>
}
