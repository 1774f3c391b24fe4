/*
 * Runs calls on AffinityConfigApi through executeCall, inherited from BaseRetrofitService, which
 * receives the injected Provider, and returns each outcome as an ApiResponse. Two methods then
 * turn the raw payload into a model type by passing an extension mapper to mapResult.
 */
package com.aa.swipe.network.domains.config.service

import com.aa.swipe.network.domains.config.api.AffinityConfigApi
import com.aa.swipe.network.domains.config.model.ConfigurationSettingsResponse
import com.aa.swipe.network.domains.config.model.FeatureConfig
import com.aa.swipe.network.domains.config.model.FeaturesStatus
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import javax.inject.Provider
import app.config.mapping.toConfigurationSettingsResponse
import app.config.mapping.toFeatureConfig

/**
 * Repository for fetching Affinity configuration settings.
 */
class AffinityConfigRepository constructor(
    api: Provider<AffinityConfigApi>
) : BaseRetrofitService<AffinityConfigApi>(api) {

    /**
     * Gets the status of the Affinity features.
     *
     * @return API response containing FeaturesStatus
     */
    suspend fun getFeaturesStatus(): ApiResponse<FeaturesStatus> {
        // No mapping step is used here, because the endpoint's result type already matches
        // FeaturesStatus.
        return executeCall { api.getAffinityFeaturesStatus() }
    }

    suspend fun getConfigurationSettings(): ApiResponse<ConfigurationSettingsResponse> {
        // mapResult applies toConfigurationSettingsResponse, so callers receive
        // ConfigurationSettingsResponse instead of the endpoint's own return type.
        return executeCall { api.getConfigurationSettings() }.mapResult {
            it.toConfigurationSettingsResponse()
        }
    }

    suspend fun getFeatureConfig(): ApiResponse<FeatureConfig> {
        // The payload from getFeaturesConfigurable is mapped with toFeatureConfig in the same way
        // as the configuration settings.
        return executeCall { api.getFeaturesConfigurable() }.mapResult {
            it.toFeatureConfig()
        }
    }
}
