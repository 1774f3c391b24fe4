/*
 * Serializes one JalvoLiaMethodPayload under the JSON key method_payload as the only request
 * field.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SubmitAttemptRequest(
    @SerialName("method_payload") val methodPayload: JalvoLiaMethodPayload,
)
