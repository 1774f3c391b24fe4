/*
 * Declares a single Retrofit suspend GET to mercury/auth/public-key that takes no arguments and
 * returns the whole Response wrapping a PublicKeyResponse.
 */
package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.PublicKeyResponse

import retrofit2.Response

import retrofit2.http.GET

interface PublicKeyApi {
    /**
     * GET mercury/auth/public-key
     * 
     * @return [Response<PublicKeyResponse>]
     */
    @GET("mercury/auth/public-key")
    suspend fun mercuryAuthPublicKeyGet(): Response<PublicKeyResponse>

}
