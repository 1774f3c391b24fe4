/*
 * Consent data whose fields all default to null, so missing keys still decode.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

@Serializable
data class Consent(
    val consentId: String? = null,
    val requiresInput: Boolean? = null,
    val title: String? = null,
    val metadata: List<List<ConsentMetaData>>? = null
)
