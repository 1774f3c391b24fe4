/*
 * Serializable holder pairing a numeric length with an integer unit code; the unit name may be
 * left out and then stays null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
data class DurationData @JvmOverloads constructor(
    val length: Double,
    val durationUnit: Int,
    val durationUnitName: String? = null,
)
