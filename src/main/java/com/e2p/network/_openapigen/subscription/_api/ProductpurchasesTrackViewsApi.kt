/*
 * Declares a suspending Retrofit call that posts a view-tracking event for product purchases.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.ProductPurchasesTrackViewsPostRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductpurchasesTrackViewsApi {
    /**
     * With a Unit body type, any response content is dropped, so the HTTP status is the only
     * result the caller can check.
     */
    @KotlinxSerializationApi
    @POST("/api/productpurchases/trackViews")
    suspend fun postProductpurchasesTrackViews(
        @Body request: ProductPurchasesTrackViewsPostRequest,
    ): Response<Unit>
}
