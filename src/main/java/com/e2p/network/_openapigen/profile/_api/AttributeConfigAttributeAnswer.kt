/*
 * Holds one answer option of an attribute config as a JSON-serializable value, with each property
 * bound to its JSON key by @SerialName. Only answerId is required, and every other property
 * defaults to null when it is missing from the input. Equality, hashing and the string form are
 * written by hand over all ten properties, so they behave like a data class's.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AttributeConfigAttributeAnswer @JvmOverloads constructor(

    @SerialName(value = "answerId")
        val answerId: kotlin.Int,

    @SerialName(value = "answerText")
        val answerText: kotlin.String? = null,

    @SerialName(value = "answerTextKey")
        val answerTextKey: kotlin.String? = null,

    @SerialName(value = "accessibility")
        val accessibility: AttributeConfigAttributeAnswerAccessibility? = null,

    @SerialName(value = "keywords")
        val keywords: kotlin.collections.List<AttributeConfigAttributeAnswerKeyword>? = null,

    @SerialName(value = "title")
        val title: kotlin.String? = null,

    @SerialName(value = "headline")
        val headline: kotlin.String? = null,

    @SerialName(value = "description")
        val description: kotlin.String? = null,

    @SerialName(value = "url")
        val url: kotlin.String? = null,

    @SerialName(value = "sortOrder")
        val sortOrder: kotlin.Int? = null

) {


    /**
     * Compares all ten properties with ==, so two nulls match, keywords must hold equal items in
     * the same order, and accessibility uses its own equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is AttributeConfigAttributeAnswer) return false

        if (this.answerId != other.answerId) return false
        if (this.answerText != other.answerText) return false
        if (this.answerTextKey != other.answerTextKey) return false
        if (this.accessibility != other.accessibility) return false
        if (this.keywords != other.keywords) return false
        if (this.title != other.title) return false
        if (this.headline != other.headline) return false
        if (this.description != other.description) return false
        if (this.url != other.url) return false
        if (this.sortOrder != other.sortOrder) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null adds 0. It must use the
     * same fields as equals so equal answers hash alike. For example, answerId=5 with only
     * sortOrder=2 set gives 5·31^9+2 in wrapping Int arithmetic.
     */
    override fun hashCode(): kotlin.Int {
        var result = answerId.hashCode()
        result = 31 * result + (answerText?.hashCode() ?: 0)
        result = 31 * result + (answerTextKey?.hashCode() ?: 0)
        result = 31 * result + (accessibility?.hashCode() ?: 0)
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (headline?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order, and null values appear as "null".
     */
    override fun toString(): kotlin.String {
        return "AttributeConfigAttributeAnswer(answerId=$answerId, answerText=$answerText, answerTextKey=$answerTextKey, " +
            "accessibility=$accessibility, keywords=$keywords, title=$title, headline=$headline, " +
            "description=$description, url=$url, sortOrder=$sortOrder)"
    }
}
