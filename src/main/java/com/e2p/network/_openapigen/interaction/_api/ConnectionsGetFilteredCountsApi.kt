/*
 * Retrofit endpoint that POSTs a GetFilteredCountsPostRequest body to fetch filtered connection
 * counts.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface ConnectionsGetFilteredCountsApi {

    /**
     * HTTP error statuses return a Response instead of throwing, so check isSuccessful before
     * reading the body.
     */
    @KotlinxSerializationApi
    @POST("/api/connections/getFilteredCounts")
    suspend fun postConnectionsGetFilteredCounts(
        @Body request: GetFilteredCountsPostRequest
    ): Response<GetFilteredCountsPostResponse>

}
