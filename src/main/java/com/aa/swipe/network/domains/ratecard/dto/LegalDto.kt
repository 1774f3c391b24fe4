/*
 * Serializable legal notice with an optional header and text, the text read from key textHtml.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegalDto(
    val header: String? = null,
    @SerialName("textHtml")
    val text: String? = null
)
