package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface PiiLookUpBestEffortApi {
    /**
     * The path string is case-sensitive. The function suspends, so it must be called from a
     * coroutine.
     */
    @o_2("/pii/lookUpBestEffort")
    @KotlinxSerializationApi
    suspend fun postPiiLookUpBestEffort(@a_2 request: LookUpBestEffortPostRequest): w_2<LookUpBestEffortPostResponse>
}
