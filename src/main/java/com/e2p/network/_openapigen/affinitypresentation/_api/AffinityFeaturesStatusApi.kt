package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.Get

/**
 * Gets the status of the features.
 */
public interface AffinityFeaturesStatusApi {
    /**
     * There are no parameters, and the body decodes into FeaturesStatusGetResponse.
     */
    @KotlinxSerializationApi
    @Get(value = "/api/affinity/features/status")
    public suspend fun getAffinityFeaturesStatus(): ApiResponse<FeaturesStatusGetResponse>
}
