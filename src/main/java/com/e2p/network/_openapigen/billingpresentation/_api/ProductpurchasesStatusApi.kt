package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

interface ProductpurchasesStatusApi {
  /**
   * Both filters default to null, so callers can omit either or both when asking for status.
   */
  @KotlinxSerializationApi
  @f_2("/api/productpurchases/status")
  suspend fun getProductpurchasesStatus(
    @t_2("FeatureType") type: ProductFeatureType? = null,
    @t_2("ConsiderPlatform") considerPlatform: Boolean? = null,
  ): w_2<ProductPurchaseStatusGetResponse>?
}
