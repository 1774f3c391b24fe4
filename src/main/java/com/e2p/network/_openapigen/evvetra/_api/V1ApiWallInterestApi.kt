/*
 * Declares a Retrofit GET for the interest answers of several users. Retrofit repeats the
 * e2PUserIds query key once for each list element, so an empty list sends no ids.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiWallInterestApi {

    /**
     * Get list of interest answers of each user
     */
    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Wall/interest")
    suspend fun getV1ApiWallInterest(
        @Query("e2PUserIds") e2PUserIds: List<String>,
    ): Response<InterestCaptionsResponse>?
}
