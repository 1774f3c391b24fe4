/*
 * Holds one privacy consent entry for kotlinx.serialization, with its chosen value, edit and input
 * flags, and metadata grouped into nested lists.
 */
package com.aa.swipe.network.domains.privacy.model

import kotlinx.serialization.Serializable

/**
 * Only enabled has a default, so input that omits that key still decodes, leaving it null.
 */
@Serializable
data class PrivacyConsentDetail(
    val consentId: String?,
    val title: String?,
    val selectedValue: Boolean,
    val isEditable: Boolean,
    val requiresInput: Boolean,
    val metadata: List<List<PrivacyConsentMetadata>>,
    val enabled: Boolean? = null
)
