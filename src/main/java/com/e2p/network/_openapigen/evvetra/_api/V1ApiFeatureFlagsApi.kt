/*
 * Fetches feature flags as a flat string-to-string map, so every flag value arrives as a String
 * and a caller wanting another type converts it.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1ApiFeatureFlagsApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/FeatureFlags")
    public suspend fun getV1ApiFeatureFlags(): Response<Map<String, String>>
}
