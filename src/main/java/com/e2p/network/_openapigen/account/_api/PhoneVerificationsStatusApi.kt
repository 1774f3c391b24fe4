/*
 * Declares a suspending Retrofit call that reads phone verification status, optionally filtered by
 * user ids and capped by a result count.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit sends each UserIds element as its own query parameter and leaves out null arguments; a
 * non-2xx status is returned in the Response instead of being thrown.
 */
public interface PhoneVerificationsStatusApi {
	/**
	 * GET /api/phoneVerifications/status
	 */
	@KotlinxSerializationApi
	@GET("/api/phoneVerifications/status")
	public suspend fun getPhoneVerificationsStatus(
		@Query("UserIds") userIds: List<String>? = null,
		@Query("MaxResults") maxResults: Int? = null,
	): Response<PhoneVerificationsStatusGetResponse>
}
