package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request object  Body **/
@JsonClass(generateAdapter = true)
data class QueryUserMessagesRequestBody(
  @Json(name = "queries") val queries: List<ApiQuery>,
  @Json(name = "user_attributes") val userAttributes: ApiUserAttributes,
  @Json(name = "sensitive_user_attributes") val sensitiveUserAttributes: ApiSensitiveUserAttributes? = null,
  @Json(name = "user_experiments") val userExperiments: List<UserExperiment>? = null,
)
