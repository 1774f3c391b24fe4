/*
 * Wraps one DataDto, read from and written to the JSON key configurationData.
 */
package com.aa.swipe.tmg.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStreamingConfigurationDto(
    @Json(name = "configurationData")
    val data: DataDto,
)
