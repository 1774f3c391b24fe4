/*
 * A user's location, given as codes and display names.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so even an empty JSON object decodes.
 */
@Serializable
data class UserSummaryLookupLocationResponse @JvmOverloads constructor(
    val cityCode: Int? = null,
    val cityName: String? = null,
    val countryCode: Int? = null,
    val countryName: String? = null,
    val countryShortName: String? = null,
    val displayName: String? = null,
    val postalCode: String? = null,
    val stateCode: Int? = null,
    val stateShortName: String? = null,
)
