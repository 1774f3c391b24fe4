package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One consent category of the message consents response. Decoding fails if requiresInput is
 * absent; categoryId and consents fall back to null.
 */
@Serializable
public data class MessageConsentsGetResponseItem @JvmOverloads constructor(
    @SerialName("categoryId") public val categoryId: String? = null,
    @SerialName("requiresInput") public val requiresInput: Boolean,
    @SerialName("consents") public val consents: List<MessageConsentsGetResponseConsent>? = null,
)
