package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface GreenflagsApi {
    /**
     * Suspending call, so it must run inside a coroutine or suspend function.
     */
    @KotlinxSerializationApi
    @o_2("/api/greenflags")
    suspend fun postGreenflags(@a_2 request: GreenFlagsPostRequest):
            w_2<GreenFlagsPostResponse>
}
