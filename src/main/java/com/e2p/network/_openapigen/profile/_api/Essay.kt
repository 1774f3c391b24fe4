/*
 * Holds one essay as a serializable record: a required integer attribute type, an optional title
 * and sample answer, and optional nested accessibility text.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class Essay @JvmOverloads constructor(
    val attributeType: Int,
    val title: String? = null,
    val sampleAnswer: String? = null,
    val accessibility: EssayAccessibility? = null

)
