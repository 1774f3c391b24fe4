package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Both filters default to null, so callers may omit either; the response comes wrapped in w_2.
 */
public interface UsercrmdiscountoffersApi {
    /**
     * API endpoint to retrieve the user's crm discount offers.
     */
    @f_2("/api/usercrmdiscountoffers")
    @KotlinxSerializationApi
    public suspend fun getUsercrmdiscountoffers(@t_2("IsVisible") isVisible: Boolean? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<UserCrmDiscountOffersGetResponse>
}
