/*
 * Carries one answer to a survey question: which answer it is, its index, whether it counted most,
 * and optional free text.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.RegistrationSurveyRegistrationSurveyAnswer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, answerIndex and mostInfluential must be present because they have no default,
 * while answerId and textAnswer may be missing and become null.
 */
@Serializable
internal data class RegistrationSurveyRegistrationSurveyAnswerInfo @JvmOverloads constructor(
    /* Antwort  */
    @SerialName(value = "answerId")
    val answerId: RegistrationSurveyRegistrationSurveyAnswer? = null,
    /* Index der Antwort  */
    @SerialName(value = "answerIndex")
    val answerIndex: Int,
    /* ist die Antwort einflussreich?  */
    @SerialName(value = "mostInfluential")
    val mostInfluential: Boolean,
    /* Zusatz Antwort  */
    @SerialName(value = "textAnswer")
    val textAnswer: String? = null,
)
