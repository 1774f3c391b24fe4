package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query



/**
 * The "siteCode" name in the path template must match the Path name, or the placeholder stays
 * unbound. language may be left null.
 */
interface AdminInterstitialOverviewSiteCodeApi {
    /**
     * @param language (optional)
     */
    @KotlinxSerializationApi
    @GET("/admin/InterstitialOverview/{siteCode}")
    suspend fun getAdminInterstitialOverviewSiteCode(@Path("siteCode") siteCode: Int, @Query("language") language: String? = null): Response<InterstitialOverview>
}
