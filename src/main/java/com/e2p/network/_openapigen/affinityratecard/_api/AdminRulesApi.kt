package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface AdminRulesApi {
    /**
     * Takes no arguments and yields a GetRulesResponse.
     */
    @KotlinxSerializationApi
    @f_2("/admin/Rules")
    suspend fun getAdminRules(): w_2<GetRulesResponse>
}
