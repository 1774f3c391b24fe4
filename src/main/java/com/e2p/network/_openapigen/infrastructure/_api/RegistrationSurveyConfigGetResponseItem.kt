package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.RegistrationSurveyRegistrationSurveyAnswer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One answer of the registration survey config.
 */
@Serializable
data class RegistrationSurveyConfigGetResponseItem @JvmOverloads constructor(
    @SerialName(value = "answerId")
    val answerId: RegistrationSurveyRegistrationSurveyAnswer? = null,
    @SerialName(value = "answer")
    val answer: String? = null,
    @SerialName(value = "isTextInput")
    val isTextInput: Boolean? = null,
)
