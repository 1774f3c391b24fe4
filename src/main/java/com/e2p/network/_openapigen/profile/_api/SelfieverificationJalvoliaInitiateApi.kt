/*
 * Retrofit endpoint that starts selfie verification by POSTing an InitiateSelfieVerifyPostRequest
 * as the body.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SelfieverificationJalvoliaInitiateApi {
    /**
     * HTTP errors arrive inside Response rather than as exceptions; check isSuccessful before
     * body().
     */
    @KotlinxSerializationApi
    @POST("/api/selfieverification/jalvolia/initiate")
    suspend fun postSelfieverificationJalvoliaInitiate(
        @Body request: InitiateSelfieVerifyPostRequest,
    ): Response<InitiateSelfieVerifyPostResponse>
}
