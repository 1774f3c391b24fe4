/*
 * Retrofit interface declaring one suspending POST that sends a registration request as the
 * serialized body.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface PartnerConversionsquaredRegistrationApi {
    /**
     * The raw Response wrapper lets callers check the HTTP status before reading the decoded body.
     */
    @KotlinxSerializationApi
    @POST("/api/partner/conversionsquared/registration")
    suspend fun postPartnerConversionsquaredRegistration(@Body request: ConversionSquaredRegistrationPostRequest): Response<ConversionSquaredRegistrationPostResponse>
}
