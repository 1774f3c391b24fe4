package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.ApiResponse

import rv.ActionDispatcher
import rv.HttpPost

/**
 * Posts to /api/track/registrationupdate; a successful call returns no payload, hence
 * ApiResponse<Unit>.
 */
interface TrackRegistrationupdateApi {
    /**
     * Track post registration update
     */
    @KotlinxSerializationApi
    @HttpPost("/api/track/registrationupdate")
    suspend fun postTrackRegistrationupdate(@ActionDispatcher request: TrackRegistrationUpdatePostRequest): ApiResponse<Unit>
}
