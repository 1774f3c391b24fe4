package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface UserdiscountoffersApi {
  /**
   * MaxResults is optional, and callers must null-check the result before using the collection
   * response.
   */
  @KotlinxSerializationApi
  @f_2("/api/userdiscountoffers")
  public suspend fun getUserdiscountoffers(@t_2("MaxResults") maxResults: Int? = null):
      w_2<CollectionResponseOfUserDiscountOffersGetResponse>?
}
