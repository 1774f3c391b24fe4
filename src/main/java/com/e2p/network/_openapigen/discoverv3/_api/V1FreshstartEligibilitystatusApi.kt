/*
 * Declares a Retrofit suspend call that fetches a FreshStartEligibilityStatusResponse from
 * /api/v1/freshstart/eligibilitystatus.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1FreshstartEligibilitystatusApi {

    /**
     * A non-2xx status yields a Response with a null body() rather than an exception.
     */
    @KotlinxSerializationApi
    @GET("/api/v1/freshstart/eligibilitystatus")
    suspend fun getV1FreshstartEligibilitystatus(
        
    ): Response<FreshStartEligibilityStatusResponse>
}
