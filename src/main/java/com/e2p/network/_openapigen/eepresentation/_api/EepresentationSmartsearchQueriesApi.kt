package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface EepresentationSmartsearchQueriesApi {
    /**
     * The result is w_2<Unit>, so no response body type is declared.
     */
    @KotlinxSerializationApi
    @o_2("/api/eepresentation/smartsearch/queries")
    suspend fun postEepresentationSmartsearchQueries(@a_2 request: SmartSearchQueriesPostRequest): w_2<Unit>
}
