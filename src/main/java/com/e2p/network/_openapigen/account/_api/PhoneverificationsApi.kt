/*
 * Retrofit interface with one suspend call per HTTP verb on /api/phoneverifications. Each call
 * returns a Retrofit Response, so callers check the status code and possibly null body themselves.
 */
package com.e2p.network._openapigen.account._api


import com.e2p.network._openapigen.presentation._api.PhoneVerificationsGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT



interface PhoneverificationsApi {
    @KotlinxSerializationApi
    @HTTP(method = "DELETE", path = "/api/phoneverifications", hasBody = true)
    suspend fun deletePhoneverifications(
        @Body
        request: PhoneVerificationsDeleteRequest
    ): Response<Unit>
    /**
     * The response type for this call is imported from the presentation package, not this one.
     */
    @KotlinxSerializationApi
    @GET("/api/phoneverifications")
    suspend fun getPhoneverifications(
    ): Response<PhoneVerificationsGetResponse>
    @KotlinxSerializationApi
    @POST("/api/phoneverifications")
    suspend fun postPhoneverifications(
        @Body
        request: PhoneVerificationsPostRequest
    ): Response<PhoneVerificationsPostResponse>
    @KotlinxSerializationApi
    @PUT("/api/phoneverifications")
    suspend fun putPhoneverifications(
        @Body
        request: PhoneVerificationsPutRequest
    ): Response<Unit>
}
