package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import client.ApiResponse
import http.HttpPostMapping
import http.RequestBody

// ktlint-disable filename

interface TrackDebugApi {
    /**
     * 트레킹 테스트
     * 
     * @param trackDebugGetRequest  (required)
     */
    @HttpPostMapping("/api/track/debug")
    @KotlinxSerializationApi
    suspend fun postTrackDebug(@RequestBody trackDebugGetRequest: TrackDebugGetRequest): ApiResponse<Unit>
}
