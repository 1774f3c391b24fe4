/*
 * Declares a Retrofit call that deletes one smart search query by its id.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

interface V1SmartSearchQueriesIdApi {

    /**
     * Retrofit substitutes id into {id} and URL-encodes it, so a value containing "/" stays within
     * one path segment.
     */
    @KotlinxSerializationApi
    @DELETE("/api/v1/smart-search/queries/{id}")
    suspend fun deleteV1SmartSearchQueriesId(
        @Path("id") id: kotlin.String
    ): Response<Unit>
}
