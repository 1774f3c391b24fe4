package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Unlike the CRM endpoint, this takes no visibility filter and returns a collection response type.
 */
public interface UserdiscountoffersApi {
    /**
     * API endpoint to retrieve the user's discount offers.
     */
    @f_2("/api/userdiscountoffers")
    @KotlinxSerializationApi
    public suspend fun getUserdiscountoffers(@t_2("MaxResults") maxResults: Int? = null): w_2<CollectionResponseOfUserDiscountOffersGetResponse>
}
