/*
 * Declares the token refresh POST call, which sends the requested duration as a string header.
 */
package com.e2p.network.api.auth

import retrofit2.Call

import retrofit2.http.Header
import retrofit2.http.POST

interface AuthTokenRefreshApi {
    @POST("/api/auth/refresh")
    fun postAccountAuthTokenRefresh(
        @Header("X-InternalSettings") authDurationInSeconds: String,
    ): Call<AuthTokenRefreshPostResponse>
}
