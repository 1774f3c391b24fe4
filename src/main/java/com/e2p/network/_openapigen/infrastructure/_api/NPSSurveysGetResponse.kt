/*
 * Carries survey action log items with result counts, a survey id and a show flag.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.NPSSurveysSurvey
import kotlinx.serialization.Serializable

/**
 * totalItems and shouldShow have no defaults, so decoding input that lacks either one fails.
 */
@Serializable
public data class NPSSurveysGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<NPSSurveysGetResponseSurveyActionLogItem>? = null,
    val surveyId: NPSSurveysSurvey? = null,
    val shouldShow: Boolean,
)
