package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2
import rv.t_2

/**
 * brandIds and trackingId may be left null; the SmartSearchPostRequest body must always be
 * supplied.
 */
interface EepresentationSmartsearchApi {
    /**
     * @return [w_2]<[SmartSearchPostResponse]>
     */
    @KotlinxSerializationApi
    @o_2("/api/eepresentation/smartsearch")
    suspend fun postEepresentationSmartsearch(
        @t_2("brandIds") brandIds: List<String>? = null,
        @t_2("trackingId") trackingId: String? = null,
        @a_2 request: SmartSearchPostRequest,
    ): w_2<SmartSearchPostResponse>
}
