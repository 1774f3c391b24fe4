package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.QueryType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

/**
 * id is the only required argument and matches the {id} placeholder in the path; type, brandIds
 * and trackingId default to null.
 */
interface EepresentationSmartsearchIdApi {
    /**
     * @return [w_2]<[SmartSearchGetResponse]>
     */
    @KotlinxSerializationApi
    @f_2("/api/eepresentation/smartsearch/{id}")
    suspend fun getEepresentationSmartsearchId(
        @s_2("id") id: String,
        @t_2("type") type: QueryType? = null,
        @t_2("brandIds") brandIds: List<String>? = null,
        @t_2("trackingId") trackingId: String? = null,
    ): w_2<SmartSearchGetResponse>
}
