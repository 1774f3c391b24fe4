/*
 * Holds one trending-topic essay entry decoded by kotlinx.serialization, with each field nullable
 * and defaulting to null so absent JSON keys decode cleanly. Hand-written equals, hashCode and
 * toString cover all six fields, giving value semantics like a data class.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TrendingTopicEssayResponseItem @JvmOverloads constructor(

    @SerialName("attributeType")
    val attributeType: AttributeType? = null,

    @SerialName("attributeText")
    val attributeText: String? = null,

    @SerialName("sampleAnswer")
    val sampleAnswer: String? = null,

    @SerialName("answer")
    val answer: String? = null,

    @SerialName("contextTrackingId")
    val contextTrackingId: String? = null,

    @SerialName("accessibility")
    val accessibility: AccessibilityTrendingTopicAttributeResponseItem? = null
) {


    override fun toString(): String = "TrendingTopicEssayResponseItem(attributeType=$attributeType, attributeText=$attributeText, sampleAnswer=$sampleAnswer, answer=$answer, contextTrackingId=$contextTrackingId, accessibility=$accessibility)"

    /**
     * Folds each field's hash, or 0 for null, as 31 * result + next, so an all-null item hashes to
     * 0.
     */
    override fun hashCode(): Int {
            var result = attributeType?.hashCode() ?: 0
            result = 31 * result + (attributeText?.hashCode() ?: 0)
            result = 31 * result + (sampleAnswer?.hashCode() ?: 0)
            result = 31 * result + (answer?.hashCode() ?: 0)
            result = 31 * result + (contextTrackingId?.hashCode() ?: 0)
            result = 31 * result + (accessibility?.hashCode() ?: 0)
            return result
        }


    /**
     * Must compare the same fields as hashCode so equal items hash alike; a new field needs adding
     * to all three overrides.
     */
    override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is TrendingTopicEssayResponseItem) return false
            if(attributeType != other.attributeType) return false
            if(attributeText != other.attributeText) return false
            if(sampleAnswer != other.sampleAnswer) return false
            if(answer != other.answer) return false
            if(contextTrackingId != other.contextTrackingId) return false
            if(accessibility != other.accessibility) return false
            return true
        }

}
