/*
 * Holds feature settings read from a JSON object whose keys are colon-separated paths, such as
 * "search:Size", each mapped onto a flat Kotlin property through its @Json name. Moshi fills each
 * property from its exact key, so renaming a property is harmless but changing a key string breaks
 * the mapping. Every property is nullable, so a key that is absent from the JSON leaves its
 * property null instead of failing the parse, and callers must choose their own fallback values.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to generate a dedicated adapter for this class, so parsing does not rely on
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class FeatureConfig(

    @Json(name = "seeWhoLikedYou:PendingLikesVisibilityThreshold") val swlyRevealThreshold: Int?,
    @Json(name = "seeWhoLikedYou:CategoryFilterEnabled") val swlyCategoryFilterEnabled: Boolean?,
    @Json(name = "search:Size") val searchSize: Int?,
    @Json(name = "search:Prefetch") val searchPrefetch: Int?,
    @Json(name = "search:Criteria:Distance:Enabled") val distanceEnabled: Boolean?,
    @Json(name = "search:Criteria:Distance:Increments") val distanceIncrements: List<String>?,
    @Json(name = "aboutMe:Size:MinCharacters") val aboutMeSizeMinCharacters: Int?,
    @Json(name = "aboutMe:Size:MaxCharacters") val aboutMeSizeMaxCharacters: Int?,
    @Json(name = "aboutMe:Required") val aboutMeSizeRequired: Boolean?,
    @Json(name = "faithStatement:Size:MinCharacters") val faithStatementSizeMinCharacters: Int?,
    @Json(name = "faithStatement:Size:MaxCharacters") val faithStatementSizeMaxCharacters: Int?,
    @Json(name = "faithStatement:Required") val faithStatementSizeRequired: Boolean?,
    @Json(name = "usePushForRTC") val usePushForRTC: Boolean?,
    @Json(name = "consentManagementEnabled") val consentManagementEnabled: Boolean?,
    @Json(name = "liveStreamingEnabled") val liveStreamingEnabled: Boolean?,
    @Json(name = "profileAttributesEnabled") val profileAttributesEnabled: Boolean?,
    @Json(name = "profileAttributeFiltersEnabled") val profileFiltersEnabled: Boolean?,
    @Json(name = "termsOfServiceEnabled") val termsOfServiceEnabled: Boolean?,
    @Json(name = "stickersEnabled") val stickersEnabled: Boolean?,
    @Json(name = "stickerSearch:ProfileSearchFromStickerListEnabled") val profileSearchFromStickerListEnabled: Boolean?
)
