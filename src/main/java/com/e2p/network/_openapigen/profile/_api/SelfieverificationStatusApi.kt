/*
 * Retrofit endpoint that reads the current selfie verification status with a parameterless GET;
 * callers check the Response before using body().
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SelfieverificationStatusApi {
    @KotlinxSerializationApi
    @GET("/api/selfieverification/status")
    suspend fun getSelfieverificationStatus(
    ): Response<SelfieVerificationStatusGetResponse>
}
