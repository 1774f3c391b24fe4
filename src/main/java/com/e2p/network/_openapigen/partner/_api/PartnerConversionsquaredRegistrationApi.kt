package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import httpclient.ApiResponse

import http.ActionDispatcher
import http.Post

interface PartnerConversionsquaredRegistrationApi {
    /**
     * Unlike the GET endpoints here, the request argument has no default and must always be
     * supplied.
     */
    @KotlinxSerializationApi
    @Post("/api/partner/conversionsquared/registration")
    suspend fun postPartnerConversionsquaredRegistration(@ActionDispatcher request: ConversionSquaredRegistrationPostRequest): ApiResponse<ConversionSquaredRegistrationPostResponse>
}
