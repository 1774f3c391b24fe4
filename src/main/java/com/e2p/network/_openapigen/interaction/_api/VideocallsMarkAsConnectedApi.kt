/*
 * Declares a single Retrofit POST that marks a video call as connected by sending a request body.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

/**
 * The body argument is required. A successful call yields a Response whose body is Unit, carrying
 * no payload.
 */
public interface VideocallsMarkAsConnectedApi {
	/**
	 * Mark a video call as connected.
	 */
	@POST("/api/videocalls/markAsConnected")
	@KotlinxSerializationApi
	public suspend fun postVideocallsMarkAsConnected(
		@Body
		request: VideoCallMarkAsConnectedPostRequest,
	): Response<kotlin.Unit>?
}
