/*
 * Declares the Retrofit endpoints for /api/videocalls: POST creates a call, GET reads calls and
 * DELETE removes them. Every argument is an optional query parameter, and Retrofit leaves null
 * query values out of the URL, so calling with all defaults sends a bare request.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.DeleteReason
import com.e2p.network._openapigen.interaction._enum.VideoCallOriginType
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response

/**
 * Each method suspends, so callers need a coroutine. A returned Response must still have its
 * status checked before its body is read. The `type` argument is sent under the FeatureOrigin key.
 */
public interface VideocallsApi {
	/**
	 * Delete videocalls
	 */
	@DELETE("/api/videocalls")
	@KotlinxSerializationApi
	public suspend fun deleteVideocalls(
		@Query("UserId") userId: kotlin.String? = null,
		@Query("VideoCallId") videoCallId: kotlin.String? = null,
		@Query("Reason") reason: DeleteReason? = null,
	): Response<kotlin.Unit>?

	/**
	 * Get videocalls
	 */
	@GET("/api/videocalls")
	@KotlinxSerializationApi
	public suspend fun getVideocalls(
		@Query("UserId") userId: kotlin.String? = null,
		@Query("VideoCallId") videoCallId: kotlin.String? = null,
	): Response<VideoCallsGetResponse>?

	/**
	 * Post videocalls
	 */
	@POST("/api/videocalls")
	@KotlinxSerializationApi
	public suspend fun postVideocalls(
		@Query("OtherUserId") otherUserId: kotlin.String? = null,
		@Query("FeatureOrigin")
		`type`: VideoCallOriginType? = null,
		@Query("IsTimedVideoCall") isTimedVideoCall: kotlin.Boolean? = null,
	): Response<VideoCallsPostResponse>?
}
