/*
 * Serializable reason code that reads PascalCase JSON keys for code and text, with an optional
 * user ID.
 */
package com.elvodex.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReasonCodeResponsePascal(
    @SerialName("ReasonCode")
    val reasonCode: Int,
    @SerialName("ReasonText")
    val reasonText: String = "No reason parsed",
    val userId: String? = null
)
