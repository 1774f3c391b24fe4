package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Sends a SearchProfilePostRequest body. The response is typed as Unit.
 */
interface SearchSearchprofileApi {

    @KotlinxSerializationApi
    @o_2("/api/search/searchprofile")
    suspend fun postSearchSearchprofile(
        @a_2 request: SearchProfilePostRequest,
    ): w_2<Unit>
}
