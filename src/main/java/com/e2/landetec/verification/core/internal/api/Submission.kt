/*
 * Decodes a submitted attempt's identifier, read from the JSON key attempt_id, together with its
 * outcome string.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Submission(
    @SerialName("attempt_id") val attemptId: String,
    val outcome: String,
)
