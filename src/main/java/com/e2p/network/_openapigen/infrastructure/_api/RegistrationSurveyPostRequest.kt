package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of POST registrationsurvey: one item per answered question.
 */
@Serializable
internal data class RegistrationSurveyPostRequest @JvmOverloads constructor(
    @SerialName(value = "surveyData")
    val surveyData: List<RegistrationSurveyPostRequestItem>? = null,
)
