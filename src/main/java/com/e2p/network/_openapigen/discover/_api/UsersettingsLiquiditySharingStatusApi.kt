/*
 * Retrofit endpoints that read and replace the liquidity sharing status in user settings. The GET
 * decodes a typed response, while the PUT sends a typed body and expects no content back.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface UsersettingsLiquiditySharingStatusApi {

    /**
     * A null MaxResults is left out of the query string.
     */
    @KotlinxSerializationApi
    @GET("/api/usersettings/liquiditySharingStatus")
    suspend fun getUsersettingsLiquiditySharingStatus(
        @Query("MaxResults") maxResults: kotlin.Int? = null,
    ): Response<LiquiditySharingStatusLiquiditySharingGetResponse>

    /**
     * The request object is serialized as the body, and Response<Unit> discards any body the
     * server returns.
     */
    @KotlinxSerializationApi
    @PUT("/api/usersettings/liquiditySharingStatus")
    suspend fun putUsersettingsLiquiditySharingStatus(@Body request: LiquiditySharingStatusLiquiditySharingPutRequest): Response<Unit>

}
