/*
 * Serializable consent category holding its consents; every field defaults to null, so missing
 * keys still decode.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsentItem(
    val categoryId: String? = null,
    val requiresInput: Boolean? = null,
    val consents: List<Consent>? = null
) {
    companion object
}
