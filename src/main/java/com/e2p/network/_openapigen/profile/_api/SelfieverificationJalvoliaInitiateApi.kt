package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The request object is the only input, so every initiate detail must be carried in its fields.
 */
interface SelfieverificationJalvoliaInitiateApi {
    @KotlinxSerializationApi
    @o_2("/api/selfieverification/jalvolia/initiate")
    suspend fun postSelfieverificationJalvoliaInitiate(
        @a_2 request: InitiateSelfieVerifyPostRequest,
    ): w_2<InitiateSelfieVerifyPostResponse>
}
