package com.e2p.network._openapigen.geo._api

import kotlinx.serialization.Serializable

/**
 * The body of GET /api/phoneCountries: one page of the countries a phone number can be entered for.
 */
@Serializable
public data class PhoneCountriesPhoneCountriesGetResponse @JvmOverloads constructor(
	val maxResults: Int? = null,
	val totalItems: Int? = null,
	val items: List<PhoneCountriesPhoneCountriesGetResponseItem>? = null,
)

@Serializable
public data class PhoneCountriesPhoneCountriesGetResponseItem @JvmOverloads constructor(
	val countryName: String? = null,
	val iso2Code: String? = null,
	val phoneCountryCode: Int,
	val phoneValidationDetails: PhoneCountriesPhoneValidationDetails? = null,
	val icon: String? = null,
)

/** The lengths a national number of the country may have. */
@Serializable
public data class PhoneCountriesPhoneValidationDetails @JvmOverloads constructor(
	val minLength: Int? = null,
	val maxLength: Int? = null,
	val explicitLengths: List<Int>? = null,
)
