/*
 * Declares one suspend Retrofit POST to the age validation path; its Response<Unit> carries only
 * the HTTP status.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface UsersValidateageApi {

	@KotlinxSerializationApi
	@POST("/api/users/validateage")
	suspend fun postUsersValidateage(
		@Body
		request: UsersValidateAgePostRequest,
	): Response<Unit>
}
