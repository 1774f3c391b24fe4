package com.e2p.network._openapigen.iputils._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

interface IpblocksApi {
    /**
     * The address is sent as a Long under IpAddressNumber; siteCode defaults to null.
     */
    @KotlinxSerializationApi
    @f_2("/ipblocks")
    suspend fun getIpblocks(
        @t_2("IpAddressNumber")
        material: Long,
        @t_2("SiteCode")
        siteCode: Int? = null
    ): w_2<IpBlocksGetResponse>
}
