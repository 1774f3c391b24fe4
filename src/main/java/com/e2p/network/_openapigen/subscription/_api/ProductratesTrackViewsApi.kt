/*
 * Declares a suspending Retrofit call that posts a view-tracking event for product rates.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductratesTrackViewsApi {
    /**
     * The Unit body type means no content is parsed, so success can only be judged from the status
     * code.
     */
    @KotlinxSerializationApi
    @POST("/api/productrates/trackViews")
    suspend fun postProductratesTrackViews(
        @Body request: ProductRatesTrackViewsPostRequest,
    ): Response<Unit>
}
