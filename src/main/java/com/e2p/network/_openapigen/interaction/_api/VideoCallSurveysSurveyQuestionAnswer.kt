/*
 * A serializable answer to one video call survey question, pairing the question's enum identifier
 * with a free-text answer.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.VideoCallSurveysSurveyQuestion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class VideoCallSurveysSurveyQuestionAnswer @JvmOverloads constructor (

    @SerialName(value = "questionId")
    val questionId: VideoCallSurveysSurveyQuestion? = null,

    @SerialName(value = "answer")
    val answer: kotlin.String? = null

)
