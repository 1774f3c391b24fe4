/*
 * Models one survey answer: its id, display text and optional follow-up action.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * answerId has no default, so decoding fails when that key is absent.
 */
@Serializable
data class SurveyAnswerResponse @JvmOverloads constructor(

    @SerialName(value = "answerId") val answerId: Int,

    @SerialName(value = "answerText") val answerText: String? = null,

    @SerialName(value = "action") val action: SurveyActionResponse? = null

) {

    companion object
}
