package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Only the request object is sent, and the response type belongs to this path alone.
 */
interface SelfieverificationRequireApi {
    @KotlinxSerializationApi
    @o_2("/api/selfieverification/require")
    suspend fun postSelfieverificationRequire(
        @a_2 request: RequireSelfieVerificationPostRequest,
    ): w_2<RequireSelfieVerificationPostResponse>
}
