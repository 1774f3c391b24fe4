package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface GetPresentationProfilesApi {

    /**
     * The return type is nullable, so callers must handle null as well as the wrapped response.
     */
    @KotlinxSerializationApi
    @o_2("/api/okcupid/getPresentationProfiles")
    suspend fun postGetPresentationProfiles(@a_2 okCupidGetPresentationProfilesRequest : OkCupidGetPresentationProfilesRequest) : w_2<OkCupidGetPresentationProfilesResponse>?
}
