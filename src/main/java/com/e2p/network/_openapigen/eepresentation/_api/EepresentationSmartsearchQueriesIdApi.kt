package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2
import rv.s_2

interface EepresentationSmartsearchQueriesIdApi {
    /**
     * Takes a SmartSearchQueryPutRequest, not the post request type, and also declares no response
     * body.
     */
    @KotlinxSerializationApi
    @p_2("/api/eepresentation/smartsearch/queries/{id}")
    suspend fun putEepresentationSmartsearchQueriesId(
        @s_2("id") id: String,
        @a_2 request: SmartSearchQueryPutRequest,
    ): w_2<Unit>
}
