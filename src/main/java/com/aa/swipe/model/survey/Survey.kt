/*
 * Holds one survey payload: its survey details and a single question, both optional.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Survey(
    @Json(name = "survey")
    val info: SurveyInfo? = null,
    @Json(name = "question")
    val question: SurveyQuestion? = null,
)
