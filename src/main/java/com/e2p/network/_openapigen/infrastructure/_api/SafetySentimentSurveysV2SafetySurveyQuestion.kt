/*
 * Holds one survey question as a serializable value: its identifier enum, text and type, each
 * nullable and defaulting to null. Equality, hashing and the string form all use these three
 * fields.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.SafetySentimentSurveysV2SurveyQuestion
import com.e2p.network._openapigen.infrastructure._enum.SafetySentimentSurveysV2SurveyQuestionType

import kotlinx.serialization.Serializable

@Serializable
public class SafetySentimentSurveysV2SafetySurveyQuestion @JvmOverloads constructor(
    public val questionId: SafetySentimentSurveysV2SurveyQuestion? = null,
    public val question: String? = null,
    public val questionType: SafetySentimentSurveysV2SurveyQuestionType? = null,
) {
    /**
     * Instances are equal only when all three fields match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafetySentimentSurveysV2SafetySurveyQuestion) return false

        if (questionId != other.questionId) return false
        if (question != other.question) return false
        if (questionType != other.questionType) return false

        return true
    }

    /**
     * Combines field hashes with the multiplier 31, counting null as 0, so equal objects hash
     * alike; all fields null gives 0.
     */
    override fun hashCode(): Int {
        var result = questionId?.hashCode() ?: 0
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (questionType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SafetySentimentSurveysV2SafetySurveyQuestion(questionId=$questionId, question=$question, questionType=$questionType)"
    }
}
