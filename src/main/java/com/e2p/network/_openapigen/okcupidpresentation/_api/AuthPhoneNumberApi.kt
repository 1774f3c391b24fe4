/*
 * Declares POST and PUT coroutine endpoints on the phone-number auth path, each with its own
 * request and response types; returning Response means HTTP error codes reach the caller rather
 * than being thrown.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthPhoneNumberApi {
    @POST("/api/okcupid/auth/phoneNumber")
    @KotlinxSerializationApi
    suspend fun postAuthPhoneNumber(@Body request: OkCupidAuthPhoneNumberPostRequest): Response<OkCupidAuthPhoneNumberPostResponse>
    
    @PUT("/api/okcupid/auth/phoneNumber")
    @KotlinxSerializationApi
    suspend fun putAuthPhoneNumber(@Body request: OkCupidAuthPhoneNumberPutRequest): Response<OkCupidAuthPhoneNumberPutResponse>
    
}
