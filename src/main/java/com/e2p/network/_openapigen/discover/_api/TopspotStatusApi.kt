/*
 * Reads and updates topspot status on one path: GET can ask for counts, while POST sends a
 * consumption count, and both decode the same result type.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Service for the status of the topSpot service
 */
public interface TopspotStatusApi {
    /**
     * A null includeCounts leaves the IncludeCounts parameter off the URL entirely.
     */
    @GET("/api/topspot/status")
    @KotlinxSerializationApi
    public suspend fun getTopspotStatus(
        @Query("IncludeCounts") includeCounts: Boolean? = null,
    ): Response<TopSpotStatusV2ApiResult>

    @POST("/api/topspot/status")
    @KotlinxSerializationApi
    public suspend fun postTopspotStatus(@Body request: TopSpotStatusV2PostRequest):
            Response<TopSpotStatusV2ApiResult>
}
