/*
 * Serializable maximum filter: a required Double value and dealbreaker flag, with an optional
 * distance unit.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.SearchDistanceUnit
import kotlinx.serialization.Serializable

/**
 * Java callers also get a constructor that omits unit, leaving it null.
 */
@Serializable
data class SmartSearchMaxFilterOfSearchDistanceUnit @JvmOverloads constructor(
    val unit: SearchDistanceUnit? = null,
    val value: Double,
    val isDealbreaker: Boolean
)
