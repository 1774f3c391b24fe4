package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.o_2

interface AdminHangfireDashboardSessionApi {
    /**
     * Takes no arguments and declares Unit as its payload type.
     */
    @KotlinxSerializationApi
    @o_2("/admin/hangfireDashboard/session")
    suspend fun postAdminHangfireDashboardSession(): w_2<Unit>
}
