package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

public interface TaxRatesApi {
  /**
   * productFeatureId is optional and defaults to null when callers omit it.
   */
  @KotlinxSerializationApi
  @f_2("/api/tax/rates")
  public suspend fun getTaxRates(@t_2("productFeatureId") productFeatureId: Long? = null):
      w_2<GetSalesTaxRatesResponse>
}
