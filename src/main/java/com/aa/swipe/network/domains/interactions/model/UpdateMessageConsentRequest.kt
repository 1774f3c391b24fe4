/*
 * Serializable payload with one required Boolean, selectedValue, which has no default.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateMessageConsentRequest(
    val selectedValue: Boolean,
)
