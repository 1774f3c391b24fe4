package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2
import rv.t_2

/**
 * Same arguments and body type as the smartsearch post, but the declared result is
 * SmartSearchCountsResponse.
 */
interface EepresentationSmartsearchCountsApi {
    /**
     * @return [w_2]<[SmartSearchCountsResponse]>
     */
    @KotlinxSerializationApi
    @o_2("/api/eepresentation/smartsearch/counts")
    suspend fun postEepresentationSmartsearchCounts(
        @t_2("brandIds") brandIds: List<String>? = null,
        @t_2("trackingId") trackingId: String? = null,
        @a_2 request: SmartSearchPostRequest,
    ): w_2<SmartSearchCountsResponse>
}
