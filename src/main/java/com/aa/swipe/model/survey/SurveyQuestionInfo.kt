/*
 * Holds a survey question's id and text, each null when missing from the JSON.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestionInfo(
    @Json(name = "surveyQuestionId") val id: Int? = null,
    @Json(name = "surveyQuestionText") val question: String? = null
)
