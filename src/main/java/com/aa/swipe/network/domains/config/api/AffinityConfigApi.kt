package com.aa.swipe.network.domains.config.api

import com.aa.swipe.network.domains.config.dto.ConfigurationSettingsResultDto
import com.aa.swipe.network.domains.config.model.FeaturesStatus
import kotlinx.serialization.json.JsonElement
import nv.w_2
import rv.f_2
import rv.k_2

interface AffinityConfigApi
{
    @f_2("api/affinity/features/status")
    suspend fun getAffinityFeaturesStatus(): w_2<FeaturesStatus>

    @f_2("api/affinity/configurations/settings")
    suspend fun getConfigurationSettings(): w_2<ConfigurationSettingsResultDto>

    // Kept as raw JSON elements keyed by string, so values of any shape decode without a fixed
    // DTO.
    @f_2("api/affinity/features/configurable")
    @k_2("X-Requires-Geo: true", "X-Allows-Geo-Update: true")
    suspend fun getFeaturesConfigurable(): w_2<Map<String, JsonElement>>
}
