/*
 * Serializable data holder pairing an optional attribute type and text with Answer entries and
 * accessibility data, every field defaulting to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that skip trailing fields.
 */
@Serializable
data class Attribute @JvmOverloads constructor(
    val attributeType: AttributeType? = null,
    val attributeText: String? = null,
    val answers: List<Answer>? = null,
    val accessibility: AccessibilityAttribute? = null
)
