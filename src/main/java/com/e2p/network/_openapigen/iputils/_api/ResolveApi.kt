/*
 * Declares a Retrofit call that fetches LocationInfo for an IP address.
 */
package com.e2p.network._openapigen.iputils._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

public interface ResolveApi {
    /**
     * Sends ipAddress as the IpAddress query parameter; the Response wrapper exposes the HTTP
     * status alongside the body.
     */
    @KotlinxSerializationApi
    @GET("/resolve")
    public suspend fun getResolve(@Query("IpAddress") ipAddress: String): Response<LocationInfo>
}
