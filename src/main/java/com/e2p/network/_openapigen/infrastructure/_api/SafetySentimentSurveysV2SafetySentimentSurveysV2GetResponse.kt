/*
 * Holds the GET survey reply as a kotlinx-serialized data class, with each property bound to its
 * JSON key.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalItems and shouldShow have no default, so decoding fails when either key is absent, while
 * maxResults and both lists fall back to null.
 */
@Serializable
data class SafetySentimentSurveysV2SafetySentimentSurveysV2GetResponse @JvmOverloads constructor(
    @SerialName("maxResults") val maxResults: kotlin.Int? = null,
    @SerialName("totalItems") val totalItems: kotlin.Int,
    @SerialName("items") val items: kotlin.collections.List<com.e2p.network._openapigen.infrastructure._api.SafetySentimentSurveysV2SafetySentimentSurveysV2GetResponseItem>? = null,
    @SerialName("shouldShow") val shouldShow: kotlin.Boolean,
    @SerialName("questionsToShow") val questionsToShow: kotlin.collections.List<com.e2p.network._openapigen.infrastructure._api.SafetySentimentSurveysV2SafetySurveyQuestion>? = null
)
