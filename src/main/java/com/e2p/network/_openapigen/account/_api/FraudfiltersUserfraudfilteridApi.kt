/*
 * Retrofit calls that address one fraud filter by its integer id in the URL path, sending the same
 * FraudFiltersItemRequest body shape as the collection POST.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

public interface FraudfiltersUserfraudfilteridApi {
    @KotlinxSerializationApi
    @DELETE("/api/fraudfilters/{userFraudFilterId}")
    public suspend fun deleteFraudfiltersUserfraudfilterid(
        @Path("userFraudFilterId")
        userFraudFilterId: Int,
    ): Response<Unit>

    /**
     * The id fills the path placeholder and the body carries the filter fields; like the DELETE,
     * this call decodes no response body.
     */
    @KotlinxSerializationApi
    @PUT("/api/fraudfilters/{userFraudFilterId}")
    public suspend fun putFraudfiltersUserfraudfilterid(
        @Path("userFraudFilterId")
        userFraudFilterId: Int,
        @Body
        request: FraudFiltersItemRequest,
    ): Response<Unit>
}
