/*
 * Serializable duration with required initial and renewal counts as Doubles; a missing unitType
 * decodes to null, and @JvmOverloads lets Java callers omit it.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.DurationUnitType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DurationData @JvmOverloads constructor(
    @SerialName("initialUnits")
    val initialUnits: Double,
    @SerialName("renewalUnits")
    val renewalUnits: Double,
    @SerialName("unitType")
    val unitType: DurationUnitType? = null,
)
