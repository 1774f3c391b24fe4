/*
 * Models one consent entry of a privacy-consents response for kotlinx serialization, each JSON key
 * fixed by SerialName.
 */
package com.e2p.network._openapigen.marketing._api


import com.e2p.network._openapigen.interaction._api.TSPMetadataObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless isEditable, requiresInput and defaultValue are present, since they have no
 * defaults; the other fields become null when absent, and JvmOverloads lets Java callers leave
 * them out.
 */
@Serializable
data class PrivacyConsentsGetResponseConsent @JvmOverloads constructor(
    @SerialName("consentId") val consentId: kotlin.String? = null,
    @SerialName("title") val title: kotlin.String? = null,
    @SerialName("isEditable") val isEditable: kotlin.Boolean,
    @SerialName("requiresInput") val requiresInput: kotlin.Boolean,
    @SerialName("metadata") val metadata: kotlin.collections.List<kotlin.collections.List<TSPMetadataObject>>? = null,
    @SerialName("defaultValue") val defaultValue: kotlin.Boolean,
    @SerialName("enabled") val enabled: kotlin.Boolean? = null

)
