/*
 * Maps a survey question from JSON: questionId is required, while questionText and the nested
 * answers object default to null when absent.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionSurveyConfigV2GetResponse @JvmOverloads constructor(

    @SerialName(value = "questionId") val questionId: kotlin.Int,

    @SerialName(value = "questionText") val questionText: kotlin.String? = null,

    @SerialName(value = "answers") val answers: SurveyAnswerSetResponse? = null,

)
