/*
 * Declares a Retrofit PUT that sends a SmartSearchQueryPutRequest body to the query with the given
 * id.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface EepresentationSmartsearchQueriesIdApi {
    /**
     * Response<Unit> discards any response body, so success can be read only from the status code.
     */
    @KotlinxSerializationApi
    @PUT("/api/eepresentation/smartsearch/queries/{id}")
    suspend fun putEepresentationSmartsearchQueriesId(
        @Path("id") id: String,
        @Body request: SmartSearchQueryPutRequest,
    ): Response<Unit>
}
