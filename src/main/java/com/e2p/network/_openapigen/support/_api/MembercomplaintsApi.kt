package com.e2p.network._openapigen.support._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Sends to /api/membercomplaints; the result is nullable, so callers must handle null.
 */
interface MembercomplaintsApi {
    @KotlinxSerializationApi
    @o_2("/api/membercomplaints")
    suspend fun postMembercomplaints(@a_2 request: MemberComplaintsPostRequest): w_2<Unit>?
}
