/*
 * Describes the JSON body of a message query: query_mode and user_attributes must be present,
 * while the other three fields fall back to null when their keys are absent.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class QueryBriravikMessagesRequestBody(
    @Json(name = "query_mode")
    val queryMode: QueryMode,
    @Json(name = "user_attributes")
    val userAttributes: ApiUserAttributes,
    @Json(name = "sensitive_user_attributes")
    val sensitiveUserAttributes: ApiSensitiveUserAttributes? = null,
    @Json(name = "user_experiments")
    val userExperiments: List<UserExperiment>? = null,
    @Json(name = "candidate_message_ids")
    val candidateMessageIds: List<UUID>? = null,
)
