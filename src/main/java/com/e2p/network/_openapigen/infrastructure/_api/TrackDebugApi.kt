package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Body

// ktlint-disable filename

interface TrackDebugApi {
    /**
     * 트레킹 테스트
     * 
     * @param trackDebugGetRequest  (required)
     */
    @POST("/api/track/debug")
    @KotlinxSerializationApi
    suspend fun postTrackDebug(@Body trackDebugGetRequest: TrackDebugGetRequest): Response<Unit>
}
