/*
 * Declares a Retrofit service for one POST call that sends a
 * FenreRexConsumableRedeemPostFenreRexReedemRequest as the body and returns its typed response
 * wrapped in Retrofit's Response.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface PresentationSeewholikesyouconsumableRedeemApi {
    @POST("/api/presentation/seewholikesyouconsumable/redeem")
    @KotlinxSerializationApi
    public suspend fun postPresentationSeewholikesyouconsumableRedeem(
        @Body request: FenreRexConsumableRedeemPostFenreRexReedemRequest,
    ):
            Response<FenreRexConsumableRedeemPostFenreRexReedemResponse>
}
