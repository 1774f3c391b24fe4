/*
 * Maps one survey question from JSON; only questionId must be present, while text, items and
 * showForAnswerIds default to null when absent.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponseItem @JvmOverloads constructor(

    @SerialName(value = "questionId") val questionId: kotlin.Int,

    @SerialName(value = "text") val text: kotlin.String? = null,

    @SerialName(value = "items") val items: kotlin.collections.List<AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponseAnswerItem>? = null,

    @SerialName(value = "showForAnswerIds") val showForAnswerIds: kotlin.collections.List<kotlin.Int>? = null,

)
