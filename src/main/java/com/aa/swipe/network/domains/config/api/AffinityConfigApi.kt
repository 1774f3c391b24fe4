package com.aa.swipe.network.domains.config.api

import com.aa.swipe.network.domains.config.dto.ConfigurationSettingsResultDto
import com.aa.swipe.network.domains.config.model.FeaturesStatus
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface AffinityConfigApi
{
    // A kotlinx.serialization model (the subscription as its id, the boost's dates): the kotlinx converter
    @KotlinxSerializationApi
    @GET("api/affinity/features/status")
    suspend fun getAffinityFeaturesStatus(): Response<FeaturesStatus>

    // A kotlinx.serialization model (its keys under @SerialName names): the kotlinx converter
    @KotlinxSerializationApi
    @GET("api/affinity/configurations/settings")
    suspend fun getConfigurationSettings(): Response<ConfigurationSettingsResultDto>

    // Kept as raw JSON elements keyed by string, so values of any shape decode without a fixed
    // DTO (kotlinx.serialization's elements: the retrofit's kotlinx converter reads them).
    @KotlinxSerializationApi
    @GET("api/affinity/features/configurable")
    @Headers("X-Requires-Geo: true", "X-Allows-Geo-Update: true")
    suspend fun getFeaturesConfigurable(): Response<Map<String, JsonElement>>
}
