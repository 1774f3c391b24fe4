package com.e2p.network._openapigen.geo._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import client.ApiResponse
import http.Get
import http.Query

/**
 * maxResults defaults to null, and the call returns one PhoneCountriesPhoneCountriesGetResponse,
 * not a list.
 */
public interface PhoneCountriesApi {
	@KotlinxSerializationApi
	@Get("/api/phoneCountries")
	public suspend fun getPhoneCountries(
		@Query("MaxResults") maxResults: Int? = null,
	): ApiResponse<PhoneCountriesPhoneCountriesGetResponse>
}
