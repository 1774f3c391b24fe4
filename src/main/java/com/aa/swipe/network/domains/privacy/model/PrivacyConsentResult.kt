/*
 * Serializable privacy consent response with its items, counts, hash and flags.
 */
package com.aa.swipe.network.domains.privacy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * showRejectAll is read from the JSON key requiresRejectAll and is false when that key is missing.
 */
@Serializable
data class PrivacyConsentResult(
    val requiresInput: Boolean,
    val maxResults: Int?,
    val totalItems: Int,
    val items: List<PrivacyConsentItem>,
    val responseHash: String?,
    @SerialName("requiresRejectAll")
    val showRejectAll: Boolean = false
)
