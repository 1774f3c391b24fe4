package com.aa.swipe.network.domains.presentation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Presentation Object Model → User Settings
 */
@Serializable
data class PresentationUserSettings(
    @SerialName("optinForLiveStreaming")
    val liveStreamingOptInStatus: LiveStreamingOptInStatus? = null
)
