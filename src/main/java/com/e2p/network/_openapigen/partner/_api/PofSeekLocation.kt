/*
 * Carries a location, a distance and a metric flag through kotlinx serialization; every field
 * defaults to null, so all are optional.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PofSeekLocation @JvmOverloads constructor(
    @SerialName("location")
    val location: Coordinates? = null,
    @SerialName("distance")
    val distance: Int? = null,
    @SerialName("useMetric")
    val useMetric: Boolean? = null
)
