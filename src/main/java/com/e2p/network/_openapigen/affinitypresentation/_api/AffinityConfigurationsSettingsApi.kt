/*
 * Declares the Retrofit GET that fetches application configuration settings and deserializes them
 * into the settings response type.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 *Returns configurations settings for the application.
 *
 */
public interface AffinityConfigurationsSettingsApi {
    /**
     * Takes no parameters. A non-2xx status is reported through the Response rather than thrown,
     * and its body is then null.
     */
    @KotlinxSerializationApi
    @GET(value = "/api/affinity/configurations/settings")
    public suspend fun getAffinityConfigurationsSettings():
        Response<ApplicationConfigurationSettingsApplicationConfigurationSettingsGetResponse>
}
