/*
 * Serializable country record: countryCode, hasStates and hasCities have no defaults and must be
 * present in input, while the three name fields default to null.
 */
package com.e2p.network._openapigen.geo._api

import kotlinx.serialization.Serializable

@Serializable
public data class CountriesGetResponse @JvmOverloads constructor(
	val countryCode: Int,
	val name: String? = null,
	val shortName: String? = null,
	val iso2Code: String? = null,
	val hasStates: Boolean,
	val hasCities: Boolean,
)
