/*
 * Serializable request body with a method and a target rule, whose id is written under the JSON
 * key target_rule_id.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateAttemptRequest(
    @SerialName("target_rule_id")
    val targetRuleId: String,
    val method: String,
)
