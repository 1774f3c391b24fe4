/*
 * Carries an optional accessibility title text read from a serialized response.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent attributeTitle decodes as null.
 */
@Serializable
data class TopicAccessibilityTextResponseItem @JvmOverloads constructor(

    @SerialName("attributeTitle")
    val attributeTitle: kotlin.String? = null
)
