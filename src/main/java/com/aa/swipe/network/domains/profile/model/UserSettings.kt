/*
 * Serializable user settings where every field is nullable and defaults to null, so fields the
 * payload omits decode as null.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

/**
 * profileVisibility is encoded through ProfileVisibilitySerializer rather than its default
 * serializer.
 */
@Serializable
data class UserSettings(
    @Serializable(with = ProfileVisibilitySerializer::class)
    val profileVisibility: ProfileVisibility? = null,
    val timeZoneOffsetMinutes: Int? = null,
    val displayAds: Boolean? = null,
    val cultureCode: String? = null,
    val optInForTransactionalSms: Boolean? = null,
    val optInForMarketingSms: Boolean? = null
)
