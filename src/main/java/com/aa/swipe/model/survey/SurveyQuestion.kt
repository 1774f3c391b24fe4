/*
 * Holds one survey question's details and its answer options, with answers an empty list when
 * "answerOptions" is absent from the JSON.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestion(
    @Json(name = "surveyQuestion") val info: SurveyQuestionInfo? = null,
    @Json(name = "answerOptions") val answers: List<SurveyAnswer> = mutableListOf()
)
