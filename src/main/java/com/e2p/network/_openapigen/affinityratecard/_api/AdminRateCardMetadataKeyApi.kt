package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface AdminRateCardMetadataKeyApi {
    /**
     * The rate card is looked up from the key carried in the request object.
     */
    @KotlinxSerializationApi
    @o_2("/admin/RateCardMetadata/key")
    suspend fun postAdminRateCardMetadataKey(@a_2 request: GetRateCardByKeyRequest): w_2<GetRateCardResponse>
}
