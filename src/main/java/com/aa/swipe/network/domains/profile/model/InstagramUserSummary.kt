/*
 * Records whether an Instagram account is connected, and decodes a missing field as false.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class InstagramUserSummary(
    val hasConnected: Boolean = false
): java.io.Serializable
