package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 * Gets the configurable features as a map of names to values.
 */
public interface AffinityFeaturesConfigurableApi {
    /**
     * Names and values both arrive as strings, so callers parse numeric or boolean settings
     * themselves.
     */
    @KotlinxSerializationApi
    @GET(value = "/api/affinity/features/configurable")
    public suspend fun getAffinityFeaturesConfigurable(): Response<Map<String, String>>
}
