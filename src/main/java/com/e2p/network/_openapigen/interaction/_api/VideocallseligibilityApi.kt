/*
 * Declares one Retrofit GET on /api/videocallseligibility for a sender and recipient pair, decoded
 * into VideoCallsEligibilityGetResponse.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

/**
 * All three query values are optional. A null value is dropped from the URL, so the server sees it
 * as absent rather than false or empty.
 */
public interface VideocallseligibilityApi {
	/**
	 * Get videocallseligibility
	 */
	@GET("/api/videocallseligibility")
	@KotlinxSerializationApi
	public suspend fun getVideocallseligibility(
		@Query("SenderUserId") senderUserId: kotlin.String? = null,
		@Query("RecipientUserId") recipientUserId: kotlin.String? = null,
		@Query("SupportTimedVibeCheck") supportTimedVibeCheck: kotlin.Boolean? = null,
	): Response<VideoCallsEligibilityGetResponse>?
}
