/*
 * Serializable location codes: the three integer codes must be present in input, while postalCode
 * may be absent and then stays null.
 */
package com.e2p.network._openapigen.geo._api

import kotlinx.serialization.Serializable

@Serializable
public data class LocationsGetResponse @JvmOverloads constructor(
	val countryCode: Int,
	val stateCode: Int,
	val cityCode: Int,
	val postalCode: String? = null,
)
