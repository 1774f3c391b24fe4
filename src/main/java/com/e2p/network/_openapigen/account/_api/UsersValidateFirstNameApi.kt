package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2

/**
 * Both methods share one path and differ only in their annotation, payload and result type.
 */
internal interface UsersValidateFirstNameApi {

	@KotlinxSerializationApi
	@f_2("/api/users/validateFirstName")
	suspend fun getUsersValidateFirstName(
	): w_2<UsersValidateFirstNameGetResponse>

	@KotlinxSerializationApi
	@o_2("/api/users/validateFirstName")
	suspend fun postUsersValidateFirstName(
		@a_2
		request: UsersValidateFirstNamePostRequest,
	): w_2<Unit>
}
