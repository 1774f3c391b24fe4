package com.e2p.network._openapigen.geo._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import client.ApiResponse
import http.Get
import http.Query

/**
 * Every filter defaults to null; the postal code is a string while the other codes are integers.
 */
public interface LocationsApi {
	@KotlinxSerializationApi
	@Get("/api/locations")
	public suspend fun getLocations(
		@Query("CountryCode") countryCode: Int? = null,
		@Query("StateCode") stateCode: Int? = null,
		@Query("CityCode") cityCode: Int? = null,
		@Query("PostalCode") postalCode: String? = null,
	): ApiResponse<LocationsGetResponse>
}
