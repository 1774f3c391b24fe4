package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.RequestedRateCardType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface IapproductratesApi {
  /**
   * Every filter defaults to null, so callers may omit any of them; the nullable result must be
   * checked before use.
   */
  @KotlinxSerializationApi
  @f_2("/api/iapproductrates")
  public suspend fun getIapproductrates(
    @t_2("RequestedRateCardType")
    requestedRateCardType: RequestedRateCardType? = null,
    @t_2("PromoId")
    promoId: String? = null,
    @t_2("MaxResults")
    maxResults: Int? = null,
  ): w_2<IapProductRatesGetResponse>?
}
