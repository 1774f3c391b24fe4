package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

internal interface UsersValidateageApi {

	@KotlinxSerializationApi
	@o_2("/api/users/validateage")
	suspend fun postUsersValidateage(
		@a_2
		request: UsersValidateAgePostRequest,
	): w_2<Unit>
}
