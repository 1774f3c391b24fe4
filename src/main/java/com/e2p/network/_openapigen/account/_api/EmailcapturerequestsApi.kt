package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Declared with Unit, so callers get no response data back.
 */
public interface EmailcapturerequestsApi {
    @KotlinxSerializationApi
    @o_2("/api/emailcapturerequests")
    public suspend fun postEmailcapturerequests(
        @a_2
        request: EmailCaptureRequestsPostRequest,
    ): w_2<Unit>
}
