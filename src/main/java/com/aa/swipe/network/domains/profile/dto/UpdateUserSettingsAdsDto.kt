/*
 * Serializable body carrying one optIn flag for updating the ads setting.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserSettingsAdsDto(
    val optIn: Boolean,
)
