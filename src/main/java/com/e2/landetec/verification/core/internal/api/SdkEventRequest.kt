package com.e2.landetec.verification.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * SDK event identified by [trigger], with optional typed fields and a free-form JSON [data] payload.
 */
@Serializable
internal data class SdkEventRequest(
    val trigger: String,
    @SerialName("occurred_at")
    val occurredAt: String? = null,
    @SerialName("client_event_id")
    val clientEventId: String? = null,
    @SerialName("attempt_id")
    val attemptId: String? = null,
    @SerialName("rule_id")
    val ruleId: String? = null,
    val method: String? = null,
    @SerialName("sdk_version")
    val sdkVersion: String? = null,
    val platform: String? = null,
    @SerialName("session_id")
    val sessionId: String? = null,
    val data: JsonObject? = null,
)
