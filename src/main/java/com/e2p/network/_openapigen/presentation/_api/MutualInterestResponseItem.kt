/*
 * Serializable attribute type and text pair; both fields default to null, so absent JSON keys
 * decode to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
data class MutualInterestResponseItem @JvmOverloads constructor(
    val attributeType: AttributeType? = null,

    val attributeText: String? = null
)
