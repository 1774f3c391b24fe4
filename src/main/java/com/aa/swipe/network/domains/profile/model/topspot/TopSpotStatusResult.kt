package com.aa.swipe.network.domains.profile.model.topspot

import kotlinx.serialization.Serializable

/** The member's top spot (boost) status: its most recent activation, running or not. */
@Serializable
data class TopSpotStatusResult(
    val mostRecentActivation: TopSpotStatusMostRecentActivationResult,
)
