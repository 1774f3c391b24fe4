package com.e2p.network._openapigen.geo._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
* Represents all the api operations for the `CountriesApi`.
*/
public interface CountriesApi{
    /**
    * Retrieves countries
    * REST: GET /api/countries
    */
    @KotlinxSerializationApi
    @GET("/api/countries")
    public suspend fun getCountries(@Query("CountryCode") countryCode: List<Int>? = null, @Query("MaxResults") maxResults: Int? = null): Response<CollectionResponseOfGetResponse>?

}
