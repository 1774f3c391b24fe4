/*
 * Declares a Retrofit GET with no arguments that returns the caller's own interest answers as an
 * OwnInterestCaptionsResponse.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1ApiWallInterestMeApi {

    /**
     * Get the self interest answers
     */
    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Wall/interest/me")
    suspend fun getV1ApiWallInterestMe(): Response<OwnInterestCaptionsResponse>?
}
