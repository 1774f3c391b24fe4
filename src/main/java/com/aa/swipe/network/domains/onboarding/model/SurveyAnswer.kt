package com.aa.swipe.network.domains.onboarding.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Represents an answer for a survey question
 */
@Serializable
data class SurveyAnswer(
    /**
     * ID of the answer
     */
    val answerId: Int,

    /**
     * String for the answer
     */
    val answer: String? = null,

    /**
     * Should member be able to fill their own answer for question
     */
    @SerialName("isTextInput")
    val requiresTextInput: Boolean? = null,

    /**
     * Index of the answer
     */
    val answerIndex: Int? = null,

    /**
     * Mark answer as being the most influential
     */
    val mostInfluential: Boolean? = null,

    /**
     * Text answer
     */
    val textAnswer: String? = null,

    @Transient val response: MutableStateFlow<String> =
        MutableStateFlow("")
)
