package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2

interface GiftrewardRedeemedApi {

    /**
     * Sends no arguments; the reply type is Unit, so callers get no data.
     */
    @KotlinxSerializationApi
    @o_2("/api/giftreward/redeemed")
    suspend fun postGiftrewardRedeemed(): w_2<Unit>
}
