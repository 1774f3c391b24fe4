package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface SeewholikesyouconsumableRedeemApi {
    /**
     * The return type is nullable, so callers must handle null before using the response.
     */
    @KotlinxSerializationApi
    @o_2("/api/seewholikesyouconsumable/redeem")
    suspend fun postSeewholikesyouconsumableRedeem(@a_2 request: FenreRexConsumableRedeemPostRequest): w_2<FenreRexConsumableRedeemPostResponse>?
}
