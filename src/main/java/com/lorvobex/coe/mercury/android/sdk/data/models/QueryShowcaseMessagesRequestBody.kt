/*
 * Declares a Moshi data class whose JSON form requires user_attributes, while
 * sensitive_user_attributes and user_experiments are optional and default to null.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryShowcaseMessagesRequestBody(
        @Json(name = "user_attributes")
        val userAttributes: ApiUserAttributes,
        @Json(name = "sensitive_user_attributes")
        val sensitiveUserAttributes: ApiSensitiveUserAttributes? = null,
        @Json(name = "user_experiments")
        val userExperiments: List<UserExperiment>? = null
)
