package com.aa.swipe.network.domains.auth.service

import com.e2p.network._openapigen.account._api.AuthTokenRefreshPostResponse
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Service interface for API endpoints related to authentication.
 * Provides methods for refreshing the authentication token.
 */
interface AuthRefreshCallApi {

    /**
     * Refreshes the authentication token.
     */
    @POST("/api/auth/refresh")
    fun postAuthRefresh(
        @Header("X-InternalSettings") authDurationInSeconds: String
    ): Call<AuthTokenRefreshPostResponse>

}
