package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface UsercrmdiscountoffersApi {
  /**
   * Both filters are optional, and the nullable result must be checked before reading the
   * response.
   */
  @KotlinxSerializationApi
  @f_2("/api/usercrmdiscountoffers")
  public suspend fun getUsercrmdiscountoffers(
    @t_2("IsVisible") isVisible: Boolean? = null,
    @t_2("MaxResults") maxResults: Int? = null,
  ): w_2<UserCrmDiscountOffersGetResponse>?
}
