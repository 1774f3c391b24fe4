package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface AdminRateCardMetadataTypeApi {
    /**
     * The rate card is looked up from the type carried in the request object.
     */
    @KotlinxSerializationApi
    @o_2("/admin/RateCardMetadata/type")
    suspend fun postAdminRateCardMetadataType(@a_2 request: GetRateCardByTypeRequest): w_2<GetRateCardByTypeResponse>
}
