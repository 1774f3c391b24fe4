/*
 * Models the body of a date survey post: an optional action type plus optional answers, both
 * defaulting to null and encoded by kotlinx.serialization.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.DateSurveyDateSurveyActionType
import kotlinx.serialization.Serializable

@Serializable
data class DateSurveyDateSurveyPostRequest @JvmOverloads constructor(
    val actionType: DateSurveyDateSurveyActionType? = null,
    val responses: List<DateSurveyDateSurveyQuestionAnswer>? = null
)
