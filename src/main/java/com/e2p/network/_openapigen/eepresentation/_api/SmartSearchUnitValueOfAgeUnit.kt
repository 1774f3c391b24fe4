/*
 * Pairs a required numeric age value with an optional age unit.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.AgeUnit
import kotlinx.serialization.Serializable

/**
 * When decoding, unit may be left out and becomes null, but value must be present.
 */
@Serializable
data class SmartSearchUnitValueOfAgeUnit @JvmOverloads constructor (

	val unit: AgeUnit? = null,
	val value : Double
)
