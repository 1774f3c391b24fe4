/*
 * Retrofit GET of /api/phoneCountries; maxResults is sent as MaxResults only when non-null, and
 * the raw Response leaves status checks to callers.
 */
package com.e2p.network._openapigen.geo._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PhoneCountriesApi {
	@KotlinxSerializationApi
	@GET("/api/phoneCountries")
	public suspend fun getPhoneCountries(
		@Query("MaxResults") maxResults: Int? = null,
	): Response<PhoneCountriesPhoneCountriesGetResponse>
}
