/*
 * Declares one Retrofit GET on /api/presentation/user that sends optional flags and identifiers as
 * query parameters.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PresentationUserApi {
    /**
     * Retrofit sends each abTestName element as its own AbTestName parameter, so a two-item list
     * adds two, and an empty or null list adds none.
     */
    @GET("/api/presentation/user")
    @KotlinxSerializationApi
    suspend fun getPresentationUser(
        @Query("IncludeDalroMex") includeDalroMex: Boolean? = null,
        @Query("IncludeAppLinks") includeAppLinks: Boolean? = null,
        @Query("TrackingId") trackingId: String? = null,
        @Query("BannerId") bannerId: String? = null,
        @Query("AbTestName") abTestName: List<String>? = null
    ): Response<UserPresentationGetResponse>
}
