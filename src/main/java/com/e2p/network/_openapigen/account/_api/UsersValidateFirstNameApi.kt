/*
 * Declares two Retrofit suspend calls on one path: a GET that fetches first-name validation rules
 * and a POST that submits a first name.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface UsersValidateFirstNameApi {

	@KotlinxSerializationApi
	@GET("/api/users/validateFirstName")
	suspend fun getUsersValidateFirstName(
	): Response<UsersValidateFirstNameGetResponse>

	/**
	 * With Response<Unit>, only the HTTP status shows the outcome; no reply body is modelled.
	 */
	@KotlinxSerializationApi
	@POST("/api/users/validateFirstName")
	suspend fun postUsersValidateFirstName(
		@Body
		request: UsersValidateFirstNamePostRequest,
	): Response<Unit>
}
