package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import httpclient.ApiResponse

import http.Get
import http.Query

interface PartnerAffinityUsersummariesApi {
    /**
     * The userId argument defaults to null, so callers may leave the UserId query parameter
     * unspecified.
     */
    @KotlinxSerializationApi
    @Get("/api/partner/affinity/usersummaries")
    suspend fun getPartnerAffinityUsersummaries(@Query("UserId") userId: String? = null): ApiResponse<AffinityUserSummariesGetResponse>
}
