/*
 * Pairs a required submission with optional method_data, which becomes null when the JSON omits
 * that key.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SubmitAttemptResponse(
    val submission: Submission,
    @SerialName("method_data") val methodData: MethodData? = null,
)
