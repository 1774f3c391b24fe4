/*
 * A Moshi-generated model for a configuration payload holding OAuth credentials, service URLs, a
 * provider code and a base domain.
 */
package com.aa.swipe.tmg.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null with no default, so the generated adapter rejects a payload that is
 * missing any of these keys or has null for one.
 */
@JsonClass(generateAdapter = true)
data class DataDto(
    @Json(name = "oauthClientID") val clientId: String,
    @Json(name = "oauthClientSecret") val clientSecret: String,
    @Json(name = "parseApiUrl") val parseApiUrl: String,
    @Json(name = "parseRealTimeURL") val parseRealTimeUrl: String,
    @Json(name = "tmgRealTimeUrl") val tmgRealTimeUrl: String,
    @Json(name = "tmgApiUrl") val tmgApiUrl: String,
    @Json(name = "oAuthUrl") val oAuthUrl: String,
    @Json(name = "rewardsUrl") val rewardsUrl: String,
    @Json(name = "giftAssetUrl") val giftAssetUrl: String,
    @Json(name = "provider") val provider: Int,
    @Json(name = "baseDomain") val baseDomain: String,
)
