package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.s_2
import rv.t_2

/**
 * The {siteCode} placeholder is bound by the s_2("siteCode") argument. name defaults to null and
 * may be omitted.
 */
interface AdminInterstitialOverviewSiteCodeSourceApi {
    /**
     * @param name (optional)
     */
    @KotlinxSerializationApi
    @f_2("/admin/InterstitialOverview/{siteCode}/source")
    suspend fun getAdminInterstitialOverviewSiteCodeSource(@s_2("siteCode") siteCode: Int, @t_2("name") name: String? = null): w_2<Unit>
}
