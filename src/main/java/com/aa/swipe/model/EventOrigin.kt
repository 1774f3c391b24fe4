/*
 * Serializable event record; additionalInfo may be omitted and defaults to null.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
data class EventOrigin(
    val origin: Int, val event: String, val additionalInfo: String? = null
)
