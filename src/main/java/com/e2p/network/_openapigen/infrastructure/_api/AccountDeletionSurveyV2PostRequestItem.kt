/*
 * Serializable item holding one survey answer: a question identifier, optional selected answer IDs
 * and optional free text. All three fields default to null, and equals, hashCode and toString
 * cover every field, so items compare by value inside the enclosing request's responses list.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.SurveyQuestion
import kotlinx.serialization.Serializable

@Serializable
public class AccountDeletionSurveyV2PostRequestItem @JvmOverloads constructor(
    public val questionId: SurveyQuestion? = null,
    public val answerIds: List<Int>? = null,
    public val answerText: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountDeletionSurveyV2PostRequestItem) return false

        if (questionId != other.questionId) return false
        // List equality checks elements in order, so answer IDs [1, 2] and [2, 1] make two items
        // unequal.
        if (answerIds != other.answerIds) return false
        if (answerText != other.answerText) return false

        return true
    }

    /**
     * Folds the three hashes in order as (q * 31 + a) * 31 + t, with null counting as 0; an item
     * with only answerText set hashes to the text's own hash.
     */
    override fun hashCode(): Int {
        var result = questionId?.hashCode() ?: 0
        result = 31 * result + (answerIds?.hashCode() ?: 0)
        result = 31 * result + (answerText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AccountDeletionSurveyV2PostRequestItem(questionId=$questionId, answerIds=$answerIds, answerText=$answerText)"
}
