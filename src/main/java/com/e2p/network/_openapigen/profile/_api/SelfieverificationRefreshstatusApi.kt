package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Refreshing status takes a request body, unlike the parameterless status read in
 * SelfieverificationStatusApi.
 */
interface SelfieverificationRefreshstatusApi {
    @KotlinxSerializationApi
    @o_2("/api/selfieverification/refreshstatus")
    suspend fun postSelfieverificationRefreshstatus(
        @a_2 request: SelfieVerificationRefreshPostRequest,
    ): w_2<SelfieVerificationRefreshPostResponse>
}
