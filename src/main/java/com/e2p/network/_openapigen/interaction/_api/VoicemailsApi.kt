/*
 * Declares Retrofit endpoints for /api/voicemails: a GET that returns a collection of voicemail
 * items and a POST that sends a VoicemailsPostRequest.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response

/**
 * Leaving maxResults null omits MaxResults from the query. Both methods suspend, and their
 * nullable Response needs a status check before use.
 */
public interface VoicemailsApi {
	/**
	 * Get voicemails
	 */
	@GET("/api/voicemails")
	@KotlinxSerializationApi
	public suspend fun getVoicemails(@Query("MaxResults") maxResults: kotlin.Int? = null): Response<VoicemailsCollectionResponseOfVoicemailsGetResponseItem>?

	/**
	 * Post voicemails
	 */
	@POST("/api/voicemails")
	@KotlinxSerializationApi
	public suspend fun postVoicemails(
		@Body
		request: VoicemailsPostRequest,
	): Response<kotlin.Unit>?
}
