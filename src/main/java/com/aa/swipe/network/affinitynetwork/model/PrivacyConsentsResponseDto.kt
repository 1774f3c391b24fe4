/*
 * Serializable response model for privacy consents; requiresInput and totalItems must be present
 * when decoding, while properties with null defaults may be absent.
 */
package com.aa.swipe.network.affinitynetwork.model

import com.e2p.network._openapigen.marketing._api.PrivacyConsentsGetResponseItem
import kotlinx.serialization.Serializable

@Serializable
data class PrivacyConsentsResponseDto(
    val requiresInput: Boolean,
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<PrivacyConsentsGetResponseItem>? = null,
    val responseHash: String? = null,
    val requiresRejectAll: Boolean? = null,
) {
    /**
     * Empty companion object allows companion extension functions to be declared on this type.
     */
    companion object
}
