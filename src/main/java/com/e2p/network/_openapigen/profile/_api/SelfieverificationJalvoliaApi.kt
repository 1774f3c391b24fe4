package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface SelfieverificationJalvoliaApi {
    /**
     * Unlike approve, this call takes a SelfieVerificationPostRequest, and its result type permits
     * null.
     */
    @KotlinxSerializationApi
    @o_2("/api/selfieverification/jalvolia")
    suspend fun postSelfieverificationJalvolia(
        @a_2 request: SelfieVerificationPostRequest,
    ): w_2<SelfieVerificationPostResponse?>
}
