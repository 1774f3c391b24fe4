package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reverse lookup of users by a PII value.
 * /users/reverseLookUp
 */
interface UsersReverseLookUpApi {

	/**
	 * Reverse lookup of users by a PII value.
	 * /users/reverseLookUp
	 *
	 * @param request The LookUp By PII POST request.
	 * @return The response wrapping the [LookUpByPiiPostResponse].
	 */
	@KotlinxSerializationApi
@POST("/users/reverseLookUp")
	suspend fun postUsersReverseLookUp(@Body request: LookUpByPiiPostRequest): Response<LookUpByPiiPostResponse>

}
