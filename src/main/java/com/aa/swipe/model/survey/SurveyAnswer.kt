/*
 * Describes one answer option of a survey question, read from and written to JSON through Moshi.
 * The response field carries what the user enters, and the adapter leaves it out of JSON.
 */
package com.aa.swipe.model.survey

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class SurveyAnswer(
    @Json(name = "surveyQuestionResponseId")
    val id: Int? = null,
    @Json(name = "surveyAnswerOptionText")
    val answer: String? = null,
    @Json(name = "answerOptionDisplayOrder")
    val order: Int? = null,
    @Json(name = "allowFreeText")
    val askForAdditionalInfo: Boolean = false,
    @Transient
    val response: MutableLiveData<String> = MutableLiveData(),
)
