/*
 * Identifies the survey a question belongs to by id and name, both optional in JSON.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyInfo(
    @Json(name = "surveyId")
    val id: Int? = null,
    @Json(name = "surveyName")
    val name: String? = null,
)
