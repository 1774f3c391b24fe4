package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

internal interface UsersValidatePhoneNumberApi {

	@KotlinxSerializationApi
	@o_2("/api/users/validatePhoneNumber")
	suspend fun postUsersValidatePhoneNumber(
		@a_2
		request: PhoneNumberValidatePostRequest,
	): w_2<PhoneNumberValidatePostResponse>
}
