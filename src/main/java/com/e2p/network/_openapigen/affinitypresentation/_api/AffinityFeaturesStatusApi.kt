/*
 * Declares the Retrofit GET that retrieves feature status into the features status response type.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 * Gets the status of the features.
 */
public interface AffinityFeaturesStatusApi {
    /**
     * Sends no query parameters or body, and the parsed result comes back wrapped in Response.
     */
    @KotlinxSerializationApi
    @GET(value = "/api/affinity/features/status")
    public suspend fun getAffinityFeaturesStatus(): Response<FeaturesStatusGetResponse>
}
