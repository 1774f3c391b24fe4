package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One consent of a message consent category. Decoding fails if requiresInput is absent; the other
 * fields fall back to null.
 */
@Serializable
public data class MessageConsentsGetResponseConsent @JvmOverloads constructor(
    @SerialName("consentId") public val consentId: String? = null,
    @SerialName("requiresInput") public val requiresInput: Boolean,
    @SerialName("title") public val title: String? = null,
    @SerialName("metadata") public val metadata: List<List<TSPMetadataObject>>? = null,
)
