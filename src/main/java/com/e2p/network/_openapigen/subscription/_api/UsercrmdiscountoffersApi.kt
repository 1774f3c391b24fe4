package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.UserCrmDiscountOffersGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both filters default to null, so callers may omit either; the response comes wrapped in Response.
 */
public interface UsercrmdiscountoffersApi {
    /**
     * API endpoint to retrieve the user's crm discount offers.
     */
    @GET("/api/usercrmdiscountoffers")
    @KotlinxSerializationApi
    public suspend fun getUsercrmdiscountoffers(@Query("IsVisible") isVisible: Boolean? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<UserCrmDiscountOffersGetResponse>
}
