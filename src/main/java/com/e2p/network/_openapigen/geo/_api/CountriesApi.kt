package com.e2p.network._openapigen.geo._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
* Represents all the api operations for the `CountriesApi`.
*/
public interface CountriesApi{
    /**
    * Retrieves countries
    * REST: GET /api/countries
    */
    @KotlinxSerializationApi
    @f_2("/api/countries")
    public suspend fun getCountries(@t_2("CountryCode") countryCode: List<Int>? = null, @t_2("MaxResults") maxResults: Int? = null): w_2<CollectionResponseOfGetResponse>?

}
