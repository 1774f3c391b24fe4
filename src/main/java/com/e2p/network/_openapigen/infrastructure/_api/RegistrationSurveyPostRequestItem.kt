/*
 * Describes one survey question and the answers given to it, as an item sent with a registration
 * survey post.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.RegistrationSurveyRegistrationSurveyQuestion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegistrationSurveyPostRequestItem @JvmOverloads constructor(
    /* Frage  */
    @SerialName(value = "questionId")
    val questionId: RegistrationSurveyRegistrationSurveyQuestion? = null,
    /* Antworten  */
    @SerialName(value = "answers")
    val answers: List<RegistrationSurveyRegistrationSurveyAnswerInfo>? = null,
)
