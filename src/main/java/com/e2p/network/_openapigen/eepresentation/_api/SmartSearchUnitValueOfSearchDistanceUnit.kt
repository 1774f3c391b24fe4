/*
 * Pairs a required numeric search distance with an optional distance unit.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.SearchDistanceUnit
import kotlinx.serialization.Serializable

/**
 * A missing unit decodes as null, while a missing value makes decoding fail.
 */
@Serializable
data class SmartSearchUnitValueOfSearchDistanceUnit @JvmOverloads constructor (

	val unit: SearchDistanceUnit? = null,
	val value : Double
)
