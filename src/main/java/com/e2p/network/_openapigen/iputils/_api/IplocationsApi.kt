package com.e2p.network._openapigen.iputils._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

interface IplocationsApi {
    /**
     * Takes the same IpAddressNumber and SiteCode inputs as getIpblocks, with a different response
     * type.
     */
    @KotlinxSerializationApi
    @f_2("/iplocations")
    suspend fun getIplocations(
        @t_2("IpAddressNumber")
        material: Long,
        @t_2("SiteCode")
        siteCode: Int? = null
    ): w_2<IpLocationsGetResponse>
}
