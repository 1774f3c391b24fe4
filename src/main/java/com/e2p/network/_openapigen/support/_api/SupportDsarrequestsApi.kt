package com.e2p.network._openapigen.support._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2

/**
 * Takes no arguments, so callers pass nothing; a null result must be handled.
 */
interface SupportDsarrequestsApi {
    @KotlinxSerializationApi
    @o_2("/api/support/dsarrequests")
    suspend fun postSupportDsarrequests(): w_2<Unit>?
}
