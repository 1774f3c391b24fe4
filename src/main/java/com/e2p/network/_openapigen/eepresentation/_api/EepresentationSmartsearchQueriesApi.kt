package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EepresentationSmartsearchQueriesApi {
    /**
     * The result is Response<Unit>, so no response body type is declared.
     */
    @KotlinxSerializationApi
    @POST("/api/eepresentation/smartsearch/queries")
    suspend fun postEepresentationSmartsearchQueries(@Body request: SmartSearchQueriesPostRequest): Response<Unit>
}
