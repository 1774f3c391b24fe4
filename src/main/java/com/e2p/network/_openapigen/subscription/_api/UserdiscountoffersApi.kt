/*
 * Retrofit service whose single suspending GET call fetches the user's discount offers as a
 * collection wrapped in Response.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.CollectionResponseOfUserDiscountOffersGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit leaves out a null query parameter, so MaxResults is sent only when the caller passes a
 * value.
 */
public interface UserdiscountoffersApi {
    /**
     * API endpoint to retrieve the user's discount offers.
     */
    @GET("/api/userdiscountoffers")
    @KotlinxSerializationApi
    public suspend fun getUserdiscountoffers(@Query("MaxResults") maxResults: Int? = null): Response<CollectionResponseOfUserDiscountOffersGetResponse>
}
