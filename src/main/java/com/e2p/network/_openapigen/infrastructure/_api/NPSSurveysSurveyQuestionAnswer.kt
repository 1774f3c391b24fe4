/*
 * Serializable pairing of a survey question enum value with its text answer; both default to null,
 * so either may be omitted.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.NPSSurveysSurveyQuestion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPSSurveysSurveyQuestionAnswer @JvmOverloads constructor(

    @SerialName("questionId")
    val questionId: NPSSurveysSurveyQuestion? = null,

    @SerialName("answer")
    val answer: String? = null
)
