package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Pairs PersistProductRatesRequest with PersistProductRatesResponse; neither type is shared with
 * other endpoints.
 */
interface ProductratesPersistApi {
  @KotlinxSerializationApi
  @o_2("/api/productrates/persist")
  suspend fun postProductratesPersist(
    @a_2 request: PersistProductRatesRequest,
  ): w_2<PersistProductRatesResponse>?
}
