/*
 * Declares two Retrofit GET endpoints for live streaming: the session endpoint returns a Call for
 * blocking execution, and the configuration endpoint is a suspend function returning a Response.
 */
package com.aa.swipe.tmg.network

import com.aa.swipe.tmg.network.models.LiveStreamingConfigurationDto
import com.aa.swipe.tmg.network.models.LiveStreamingSessionDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

interface LiveStreamingApi {

    @GET("/api/livestreaming/get-session")
    fun getLiveStreamingSession(): Call<LiveStreamingSessionDto>

    @GET("/api/livestreaming/get-configuration")
    suspend fun getLiveStreamConfiguration(): Response<LiveStreamingConfigurationDto>
}
