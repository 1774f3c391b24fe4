/*
 * Builds the discover HTTP clients by handing a declared endpoint interface to the given Retrofit
 * and returning the proxy that Retrofit generates for it. The class keeps no state, so each
 * client's base URL, OkHttp client, converters and call adapters come only from the Retrofit
 * argument. Nothing here caches: calling a method twice yields two separate proxy objects, so any
 * sharing of one instance has to be arranged by whatever calls these methods.
 */
package com.e2p.network._openapigen.discover._di

import com.e2p.network._openapigen.discover._api.DiscoversurveysApi
import com.e2p.network._openapigen.discover._api.HighlightsMarkAsViewedApi
import com.e2p.network._openapigen.discover._api.SavedsearchesApi
import com.e2p.network._openapigen.discover._api.SearchFlybyApi
import com.e2p.network._openapigen.discover._api.SearchHighlightsApi
import com.e2p.network._openapigen.discover._api.SearchHighlightsCountsApi
import com.e2p.network._openapigen.discover._api.SearchMorelikethisApi
import com.e2p.network._openapigen.discover._api.SearchMutualApi
import com.e2p.network._openapigen.discover._api.SearchOnewayApi
import com.e2p.network._openapigen.discover._api.SearchRecommendedEligibleCountApi
import com.e2p.network._openapigen.discover._api.SearchReverseApi
import com.e2p.network._openapigen.discover._api.SearchSearchprofileApi
import com.e2p.network._openapigen.discover._api.SearchStickerApi
import com.e2p.network._openapigen.discover._api.SearchblocksApi
import com.e2p.network._openapigen.discover._api.SearchblocksIdApi
import com.e2p.network._openapigen.discover._api.SearchstateTrackApi
import com.e2p.network._openapigen.discover._api.TopspotCompletedCallbackApi
import com.e2p.network._openapigen.discover._api.TopspotStatusApi
import com.e2p.network._openapigen.discover._api.TopspotimpressionsDistinctApi
import com.e2p.network._openapigen.discover._api.TopspotpurchasesStatusApi
import com.e2p.network._openapigen.discover._api.TrackSearchImpressionsApi
import com.e2p.network._openapigen.discover._api.UserUserIdSearchblockApi
import com.e2p.network._openapigen.discover._api.UsersRanksApi
import com.e2p.network._openapigen.discover._api.UsersettingsLiquiditySharingStatusApi
import com.e2p.network._openapigen.discover._api.WowmatchesApi
import retrofit2.Retrofit

/**
 * It has no constructor parameters and no fields, so any instance works with any Retrofit. Handing
 * it Retrofits with different base URLs yields clients that talk to different hosts.
 */
class DiscoverApiNetworkModule {
    /**
     * If the Retrofit was built with validateEagerly, create parses every method's annotations
     * here and throws at this call. Otherwise an annotation problem shows up only when that method
     * is first invoked.
     */
    fun discoversurveysApi(retrofit: Retrofit): DiscoversurveysApi =
        retrofit.create(DiscoversurveysApi::class.java)

    fun highlightsMarkAsViewedApi(retrofit: Retrofit): HighlightsMarkAsViewedApi =
        retrofit.create(HighlightsMarkAsViewedApi::class.java)

    fun savedsearchesApi(retrofit: Retrofit): SavedsearchesApi =
        retrofit.create(SavedsearchesApi::class.java)

    fun searchFlybyApi(retrofit: Retrofit): SearchFlybyApi =
        retrofit.create(SearchFlybyApi::class.java)

    fun searchHighlightsApi(retrofit: Retrofit): SearchHighlightsApi =
        retrofit.create(SearchHighlightsApi::class.java)

    fun searchHighlightsCountsApi(retrofit: Retrofit): SearchHighlightsCountsApi =
        retrofit.create(SearchHighlightsCountsApi::class.java)

    fun searchMorelikethisApi(retrofit: Retrofit): SearchMorelikethisApi =
        retrofit.create(SearchMorelikethisApi::class.java)

    fun searchMutualApi(retrofit: Retrofit): SearchMutualApi =
        retrofit.create(SearchMutualApi::class.java)

    fun searchOnewayApi(retrofit: Retrofit): SearchOnewayApi =
        retrofit.create(SearchOnewayApi::class.java)

    /**
     * Endpoint paths are resolved against the base URL only when a request is made, not when the
     * proxy is created, so create itself opens no connection and sends nothing.
     */
    fun searchRecommendedEligibleCountApi(retrofit: Retrofit): SearchRecommendedEligibleCountApi =
        retrofit.create(SearchRecommendedEligibleCountApi::class.java)

    fun searchReverseApi(retrofit: Retrofit): SearchReverseApi =
        retrofit.create(SearchReverseApi::class.java)

    fun searchSearchprofileApi(retrofit: Retrofit): SearchSearchprofileApi =
        retrofit.create(SearchSearchprofileApi::class.java)

    fun searchStickerApi(retrofit: Retrofit): SearchStickerApi =
        retrofit.create(SearchStickerApi::class.java)

    fun searchblocksApi(retrofit: Retrofit): SearchblocksApi =
        retrofit.create(SearchblocksApi::class.java)

    fun searchblocksIdApi(retrofit: Retrofit): SearchblocksIdApi =
        retrofit.create(SearchblocksIdApi::class.java)

    fun searchstateTrackApi(retrofit: Retrofit): SearchstateTrackApi =
        retrofit.create(SearchstateTrackApi::class.java)

    /**
     * Retrofit caches each parsed method on the Retrofit instance rather than on the proxy.
     * Repeated calls to these factories with one Retrofit therefore reuse that parsing work while
     * still returning new proxy objects.
     */
    fun topspotCompletedCallbackApi(retrofit: Retrofit): TopspotCompletedCallbackApi =
        retrofit.create(TopspotCompletedCallbackApi::class.java)

    fun topspotStatusApi(retrofit: Retrofit): TopspotStatusApi =
        retrofit.create(TopspotStatusApi::class.java)

    fun topspotimpressionsDistinctApi(retrofit: Retrofit): TopspotimpressionsDistinctApi =
        retrofit.create(TopspotimpressionsDistinctApi::class.java)

    fun topspotpurchasesStatusApi(retrofit: Retrofit): TopspotpurchasesStatusApi =
        retrofit.create(TopspotpurchasesStatusApi::class.java)

    fun trackSearchImpressionsApi(retrofit: Retrofit): TrackSearchImpressionsApi =
        retrofit.create(TrackSearchImpressionsApi::class.java)

    fun userUserIdSearchblockApi(retrofit: Retrofit): UserUserIdSearchblockApi =
        retrofit.create(UserUserIdSearchblockApi::class.java)

    fun usersRanksApi(retrofit: Retrofit): UsersRanksApi =
        retrofit.create(UsersRanksApi::class.java)

    fun usersettingsLiquiditySharingStatusApi(retrofit: Retrofit): UsersettingsLiquiditySharingStatusApi =
        retrofit.create(UsersettingsLiquiditySharingStatusApi::class.java)

    /**
     * WowmatchesApi paths begin with a slash, so they replace any path segment in the base URL.
     * With a base URL ending in /v2/, requests still go to /api/wowmatches at the host root.
     */
    fun wowmatchesApi(retrofit: Retrofit): WowmatchesApi =
        retrofit.create(WowmatchesApi::class.java)

}
