package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * ProductToken defaults to null, so the call compiles without a token argument.
 */
interface ProductrateDetailsApi {
  @KotlinxSerializationApi
  @f_2("/api/productrate/details")
  suspend fun getProductrateDetails(
    @t_2("ProductToken") productToken: String? = null,
  ): w_2<ProductRateDetailResponse>?
}
