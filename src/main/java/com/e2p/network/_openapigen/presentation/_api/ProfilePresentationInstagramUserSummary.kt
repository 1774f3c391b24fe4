package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Whether the profile has an Instagram account connected. A payload without hasConnected decodes
 * as false.
 */
@Serializable
data class ProfilePresentationInstagramUserSummary @JvmOverloads constructor(
    val hasConnected: Boolean = false,
)
