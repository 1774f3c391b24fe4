/*
 * Serializable attempt record, read from and written to JSON through kotlinx.serialization.
 */
package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys rule_id and method_init map to ruleId and methodInit; methodInit is a nested
 * object.
 */
@Serializable
internal data class Attempt(
    val id: String,
    @SerialName("rule_id")
    val ruleId: String,
    val method: String,
    @SerialName("method_init")
    val methodInit: MethodInit,
)
