/*
 * Declares a Retrofit suspend call that GETs /api/auth/config and returns the HTTP Response
 * wrapping the config; Retrofit leaves a null phoneCountryCode out of the query.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface AuthConfigApi {
    @KotlinxSerializationApi
    @GET("/api/auth/config")
    public suspend fun getAuthConfig(@Query("phoneCountryCode") phoneCountryCode: Int? = null):
            Response<AuthConfigGetResponse>?
}
