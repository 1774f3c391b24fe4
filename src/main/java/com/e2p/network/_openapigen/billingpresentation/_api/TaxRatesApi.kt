/*
 * Retrofit suspend GET of sales tax rates, optionally filtered by productFeatureId; Retrofit
 * leaves a null query argument out of the request URL.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



public interface TaxRatesApi {
  @KotlinxSerializationApi
  @GET("/api/tax/rates")
  public suspend fun getTaxRates(@Query("productFeatureId") productFeatureId: Long? = null):
      Response<GetSalesTaxRatesResponse>
}
