package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2

/**
 * Takes no parameters; each call sends only the fixed path, so nothing from the caller shapes the
 * session.
 */
interface SelfieverificationJalvoliaCreatesessionApi {
    @KotlinxSerializationApi
    @o_2("/api/selfieverification/jalvolia/createsession")
    suspend fun postSelfieverificationJalvoliaCreatesession(
    ): w_2<CreateSessionResponse>
}
