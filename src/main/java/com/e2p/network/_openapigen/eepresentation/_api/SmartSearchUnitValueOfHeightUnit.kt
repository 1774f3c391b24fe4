/*
 * Pairs a required numeric height value with an optional height unit.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchUnitValueOfHeightUnit @JvmOverloads constructor (

	val unit: HeightUnit? = null,
	val value : Double
)
