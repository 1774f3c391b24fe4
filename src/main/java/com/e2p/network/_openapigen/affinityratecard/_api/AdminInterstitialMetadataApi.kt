package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface AdminInterstitialMetadataApi {
    /**
     * The request object is the only input, and Unit is the declared payload.
     */
    @KotlinxSerializationApi
    @o_2("/admin/InterstitialMetadata")
    suspend fun postAdminInterstitialMetadata(@a_2 request: PreviewInterstitialRequest): w_2<Unit>
}
