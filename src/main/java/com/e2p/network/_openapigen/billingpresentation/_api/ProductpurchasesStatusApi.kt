/*
 * Retrofit GET for purchase status; both query parameters default to null, and Retrofit leaves
 * null query parameters out of the URL, so a call with no arguments sends neither FeatureType nor
 * ConsiderPlatform.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface ProductpurchasesStatusApi {
  @KotlinxSerializationApi
  @GET("/api/productpurchases/status")
  suspend fun getProductpurchasesStatus(
    @Query("FeatureType") type: ProductFeatureType? = null,
    @Query("ConsiderPlatform") considerPlatform: Boolean? = null,
  ): Response<ProductPurchaseStatusGetResponse>?
}
