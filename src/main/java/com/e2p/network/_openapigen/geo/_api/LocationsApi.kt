/*
 * Retrofit GET of /api/locations; each non-null argument becomes a query parameter, and null
 * arguments are left out of the URL.
 */
package com.e2p.network._openapigen.geo._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface LocationsApi {
	/**
	 * Returning the raw Response lets callers check the HTTP status before reading the body.
	 */
	@KotlinxSerializationApi
	@GET("/api/locations")
	public suspend fun getLocations(
		@Query("CountryCode") countryCode: Int? = null,
		@Query("StateCode") stateCode: Int? = null,
		@Query("CityCode") cityCode: Int? = null,
		@Query("PostalCode") postalCode: String? = null,
	): Response<LocationsGetResponse>
}
