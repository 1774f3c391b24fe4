/*
 * Decodes a page of profile essays from JSON, reading the "items" array as essays and using an
 * empty list when it is missing.
 */
package com.aa.swipe.network.domains.profile.model.setting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both counts are nullable, but there is no default for them, so each key must be present, with
 * null allowed.
 */
@Serializable
data class ProfileEssayResponse(
    val maxResults: Int?,
    val totalItems: Int?,
    @SerialName("items") val essays: List<ProfileEssay> = emptyList()
)
