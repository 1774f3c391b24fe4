package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Page of GET registrationsurveyconfig: the survey's answers.
 */
@Serializable
data class RegistrationSurveyConfigGetResponse @JvmOverloads constructor(
    @SerialName(value = "maxResults")
    val maxResults: Int? = null,
    @SerialName(value = "totalItems")
    val totalItems: Int? = null,
    @SerialName(value = "items")
    val items: List<RegistrationSurveyConfigGetResponseItem>? = null,
)
