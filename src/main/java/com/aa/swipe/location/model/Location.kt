/*
 * Serializable coordinates, each null by default; accuracy is @Transient, so it is never
 * serialized.
 */
package com.aa.swipe.location.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Location(
    val latitude: Double? = null,
    val longitude: Double? = null,
    @Transient val accuracy: Float? = null,
)
