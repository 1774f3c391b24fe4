/*
 * Carries the answer to one survey question, pairing the question identifier enum with the answer
 * text. Both are nullable and default to null, and equals, hashCode and toString use both.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.SafetySentimentSurveysV2SurveyQuestion

import kotlinx.serialization.Serializable

@Serializable
public class SafetySentimentSurveysV2SurveyQuestionAnswer @JvmOverloads constructor(
    public val questionId: SafetySentimentSurveysV2SurveyQuestion? = null,
    public val answer: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafetySentimentSurveysV2SurveyQuestionAnswer) return false

        if (questionId != other.questionId) return false
        if (answer != other.answer) return false

        return true
    }

    /**
     * The hash is 31 times the identifier's hash plus the answer's hash, with null counting as 0,
     * which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = questionId?.hashCode() ?: 0
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SafetySentimentSurveysV2SurveyQuestionAnswer(questionId=$questionId, answer=$answer)"
    }
}
