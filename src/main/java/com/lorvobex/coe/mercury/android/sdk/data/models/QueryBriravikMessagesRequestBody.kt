package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.g_2
import dt.i_2
import enums.QueryMode
import java.util.UUID

/**
 * Only query_mode and user_attributes are required. The other three become null when their keys
 * are absent.
 */
@i_2(generateAdapter = true)
data class QueryBriravikMessagesRequestBody(
    @g_2(name = "query_mode")
    val queryMode: QueryMode,
    @g_2(name = "user_attributes")
    val userAttributes: ApiUserAttributes,
    @g_2(name = "sensitive_user_attributes")
    val sensitiveUserAttributes: ApiSensitiveUserAttributes? = null,
    @g_2(name = "user_experiments")
    val userExperiments: List<UserExperiment>? = null,
    @g_2(name = "candidate_message_ids")
    val candidateMessageIds: List<UUID>? = null,
)
