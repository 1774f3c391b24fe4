package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query



/**
 * The {siteCode} placeholder is bound by the Path("siteCode") argument. name defaults to null and
 * may be omitted.
 */
interface AdminInterstitialOverviewSiteCodeSourceApi {
    /**
     * @param name (optional)
     */
    @KotlinxSerializationApi
    @GET("/admin/InterstitialOverview/{siteCode}/source")
    suspend fun getAdminInterstitialOverviewSiteCodeSource(@Path("siteCode") siteCode: Int, @Query("name") name: String? = null): Response<Unit>
}
