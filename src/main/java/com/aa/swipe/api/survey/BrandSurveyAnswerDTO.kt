/*
 * Models one survey answer whose JSON keys, such as surveyQuestionResponseID and freeTextResponse,
 * differ from the Kotlin property names.
 */
package com.aa.swipe.api.survey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when any key is missing from the
 * input.
 */
@Serializable
data class BrandSurveyAnswerDTO(
    @SerialName("surveyID")
    val surveyId: Int? = null,

    @SerialName("surveyQuestionID")
    val questionId: Int? = null,

    @SerialName("surveyQuestionResponseID")
    val answerId: Int? = null,

    @SerialName("selectedAnswerDisplayedOrder")
    val answerDisplayOrder: Int? = null,

    @SerialName("freeTextResponse")
    val response: String? = null,
)
