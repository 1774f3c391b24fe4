package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.s_2
import rv.t_2

/**
 * The "siteCode" name in the path template must match the s_2 name, or the placeholder stays
 * unbound. language may be left null.
 */
interface AdminInterstitialOverviewSiteCodeApi {
    /**
     * @param language (optional)
     */
    @KotlinxSerializationApi
    @f_2("/admin/InterstitialOverview/{siteCode}")
    suspend fun getAdminInterstitialOverviewSiteCode(@s_2("siteCode") siteCode: Int, @t_2("language") language: String? = null): w_2<InterstitialOverview>
}
