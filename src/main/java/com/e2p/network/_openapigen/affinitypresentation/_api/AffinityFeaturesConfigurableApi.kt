package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.Get

/**
 * Gets the configurable features as a map of names to values.
 */
public interface AffinityFeaturesConfigurableApi {
    /**
     * Names and values both arrive as strings, so callers parse numeric or boolean settings
     * themselves.
     */
    @KotlinxSerializationApi
    @Get(value = "/api/affinity/features/configurable")
    public suspend fun getAffinityFeaturesConfigurable(): ApiResponse<Map<String, String>>
}
