package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * Read-only status lookup with no parameters; SelfieverificationRefreshstatusApi is the variant
 * that takes a request.
 */
interface SelfieverificationStatusApi {
    @KotlinxSerializationApi
    @f_2("/api/selfieverification/status")
    suspend fun getSelfieverificationStatus(
    ): w_2<SelfieVerificationStatusGetResponse>
}
