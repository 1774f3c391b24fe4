/*
 * Holds an id, title, body and tracking id, all nullable; suggestions default to an empty list.
 */
package com.aa.swipe.v3.discovery.domain.model

data class TextPrompt(
    val id: Int?,
    val promptTitle: String?,
    val promptBody: String?,
    val contextTrackingId: String?,
    val suggestions: List<String> = emptyList()
)
