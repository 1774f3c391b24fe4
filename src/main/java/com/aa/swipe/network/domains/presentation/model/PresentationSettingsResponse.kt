package com.aa.swipe.network.domains.presentation.model

import kotlinx.serialization.Serializable

/**
 * Presentation Object Model → Settings response
 */
@Serializable
data class PresentationSettingsResponse(
    val userSettings: PresentationUserSettings? = null
)
