package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.Get

/**
 *Returns configurations settings for the application.
 *
 */
public interface AffinityConfigurationsSettingsApi {
    /**
     * This is a plain GET with no parameters, and the result decodes into the application settings
     * response type.
     */
    @KotlinxSerializationApi
    @Get(value = "/api/affinity/configurations/settings")
    public suspend fun getAffinityConfigurationsSettings():
        ApiResponse<ApplicationConfigurationSettingsApplicationConfigurationSettingsGetResponse>
}
