/*
 * Creates geo API clients from a Retrofit instance the caller supplies, so the base URL,
 * converters and HTTP client all come from that instance. Each method calls Retrofit.create for
 * one interface, and the class holds no state or cache.
 */
package com.e2p.network._openapigen.geo._di

import com.e2p.network._openapigen.geo._api.CitiesApi
import com.e2p.network._openapigen.geo._api.CountriesApi
import com.e2p.network._openapigen.geo._api.LocationsApi
import com.e2p.network._openapigen.geo._api.PhoneCountriesApi
import com.e2p.network._openapigen.geo._api.StatesApi
import retrofit2.Retrofit

class GeoApiNetworkModule {
    fun citiesApi(retrofit: Retrofit): CitiesApi = retrofit.create(CitiesApi::class.java)
    fun countriesApi(retrofit: Retrofit): CountriesApi = retrofit.create(CountriesApi::class.java)
    fun locationsApi(retrofit: Retrofit): LocationsApi = retrofit.create(LocationsApi::class.java)
    fun phoneCountriesApi(retrofit: Retrofit): PhoneCountriesApi = retrofit.create(PhoneCountriesApi::class.java)
    fun statesApi(retrofit: Retrofit): StatesApi = retrofit.create(StatesApi::class.java)
}
