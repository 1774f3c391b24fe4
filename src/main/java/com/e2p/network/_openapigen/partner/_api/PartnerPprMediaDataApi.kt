package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import httpclient.ApiResponse

import http.Get
import http.Query

interface PartnerPprMediaDataApi {
    /**
     * The payload argument goes out as the "payload" query parameter and defaults to null.
     */
    @KotlinxSerializationApi
    @Get("/api/partner/ppr-media-data")
    suspend fun getPartnerPprMediaData(@Query("payload") payload: String? = null): ApiResponse<PprMediaDataResponse>
}
