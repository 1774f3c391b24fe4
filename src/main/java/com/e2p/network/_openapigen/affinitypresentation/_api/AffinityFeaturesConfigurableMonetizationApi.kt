/*
 * Declares the Retrofit GET that fetches the app's monetization configuration as a typed response.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 *get the monetization configurations for the app.
 *
 */
public interface AffinityFeaturesConfigurableMonetizationApi {
    /**
     * Wrapping the result in Response lets callers check the status before reading the body, which
     * is null for non-2xx replies.
     */
    @KotlinxSerializationApi
    @GET(value = "/api/affinity/features/configurable/monetization")
    public suspend fun getAffinityFeaturesConfigurableMonetization():
        Response<MonetizationConfigurationSettingsGetResponse>
}
