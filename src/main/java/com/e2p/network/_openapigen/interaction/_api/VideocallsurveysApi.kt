/*
 * Declares Retrofit endpoints for /api/videocallsurveys: a GET that lists surveys and a POST that
 * submits one request body.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response

/**
 * When maxResults is null, MaxResults is omitted and the server chooses how many results to
 * return. The POST body cannot be null, and its Response carries no payload.
 */
public interface VideocallsurveysApi {
	/**
	 * Get videocallsurveys
	 */
	@GET("/api/videocallsurveys")
	@KotlinxSerializationApi
	public suspend fun getVideocallsurveys(
		@Query("MaxResults") maxResults: kotlin.Int? = null,
	): Response<VideoCallSurveysGetResponse>?

	/**
	 * Post videocallsurveys
	 */
	@POST("/api/videocallsurveys")
	@KotlinxSerializationApi
	public suspend fun postVideocallsurveys(
		@Body
		request: VideoCallSurveysPostRequest,
	): Response<kotlin.Unit>?
}
