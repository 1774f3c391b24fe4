package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface AdminRateCardMetadataOptionsApi {
    /**
     * Takes no arguments and yields a GetRateCardTypeOptionsResponse.
     */
    @KotlinxSerializationApi
    @f_2("/admin/RateCardMetadata/options")
    suspend fun getAdminRateCardMetadataOptions(): w_2<GetRateCardTypeOptionsResponse>
}
