/*
 * Retrofit interface with one suspending GET that loads advertising parameters, returned in a
 * Response so callers check success before reading the body.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface AdparametersApi {
    @KotlinxSerializationApi
    @GET("/api/adparameters")
    public suspend fun getAdparameters(): Response<AdvertisingApiResponse>
}
