package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.o_2

interface SelfieverificationApproveApi {
    /**
     * This call takes no arguments, so it sends no request data.
     */
    @KotlinxSerializationApi
    @o_2("/api/selfieverification/approve")
    suspend fun postSelfieverificationApprove(
    ): w_2<ApproveSelfieVerificationPostResponse?>
}
