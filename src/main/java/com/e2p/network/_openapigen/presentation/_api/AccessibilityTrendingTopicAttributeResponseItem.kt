/*
 * Serializable pair of attribute text and a sample answer; either may be omitted, leaving null.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityTrendingTopicAttributeResponseItem @JvmOverloads constructor(
    /**
     * Attribute Text
     */
    val attributeText: String? = null,

    val sampleAnswer: String? = null,
)
