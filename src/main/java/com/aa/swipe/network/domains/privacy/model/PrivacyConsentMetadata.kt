/*
 * Serializable privacy consent entry with a nullable key, value and url.
 */
package com.aa.swipe.network.domains.privacy.model

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyConsentMetadata(
    val key: String?,
    val value: String?,
    val url: String?
)
