/*
 * Turns a configured Retrofit into client proxies for the discover v3 service interfaces, with one
 * factory method per interface. Every method does the same thing, so the base URL, HTTP client and
 * converters all come from the Retrofit the caller passes in. The module itself holds nothing
 * between calls.
 */
package com.e2p.network._openapigen.discoverv3._di

import com.e2p.network._openapigen.discoverv3._api.SearchFiltersApi
import com.e2p.network._openapigen.discoverv3._api.SearchStackApi
import com.e2p.network._openapigen.discoverv3._api.V1FreshstartApi
import com.e2p.network._openapigen.discoverv3._api.V1FreshstartEligibilitystatusApi
import com.e2p.network._openapigen.discoverv3._api.V1SmartSearchFiltersApi
import com.e2p.network._openapigen.discoverv3._api.V1SmartSearchFiltersSettingsApi
import com.e2p.network._openapigen.discoverv3._api.V1SmartSearchLookAlikeApi
import com.e2p.network._openapigen.discoverv3._api.V1SmartSearchQueriesApi
import com.e2p.network._openapigen.discoverv3._api.V1SmartSearchQueriesIdApi
import com.e2p.network._openapigen.discoverv3._api.V1SmartSearchTrackApi
import com.e2p.network._openapigen.discoverv3._api.V3SearchRecommendedApi
import retrofit2.Retrofit


/**
 * Holds no state. Each method passes its interface's Class token to d on the given Retrofit and returns
 * that result unchanged.
 */
class DiscoverV3ApiNetworkModule {
    /**
     * Retrofit.create checks that the class is an interface and throws IllegalArgumentException if
     * it is not. Nothing here catches that, so the error reaches whoever asked for the service.
     */
    fun searchFiltersApi(retrofit: Retrofit): SearchFiltersApi {
        return retrofit.create(SearchFiltersApi::class.java)
    }
    fun searchStackApi(retrofit: Retrofit): SearchStackApi {
        return retrofit.create(SearchStackApi::class.java)
    }
    fun v1FreshstartApi(retrofit: Retrofit): V1FreshstartApi {
        return retrofit.create(V1FreshstartApi::class.java)
    }
    fun v1FreshstartEligibilitystatusApi(retrofit: Retrofit): V1FreshstartEligibilitystatusApi {
        return retrofit.create(V1FreshstartEligibilitystatusApi::class.java)
    }
    fun v1SmartSearchFiltersApi(retrofit: Retrofit): V1SmartSearchFiltersApi {
        return retrofit.create(V1SmartSearchFiltersApi::class.java)
    }
    fun v1SmartSearchFiltersSettingsApi(retrofit: Retrofit): V1SmartSearchFiltersSettingsApi {
        return retrofit.create(V1SmartSearchFiltersSettingsApi::class.java)
    }
    fun v1SmartSearchLookAlikeApi(retrofit: Retrofit): V1SmartSearchLookAlikeApi {
        return retrofit.create(V1SmartSearchLookAlikeApi::class.java)
    }
    fun v1SmartSearchQueriesApi(retrofit: Retrofit): V1SmartSearchQueriesApi {
        return retrofit.create(V1SmartSearchQueriesApi::class.java)
    }
    /**
     * V1SmartSearchQueriesIdApi is a separate type from V1SmartSearchQueriesApi, so it gets its
     * own proxy from the same Retrofit.
     */
    fun v1SmartSearchQueriesIdApi(retrofit: Retrofit): V1SmartSearchQueriesIdApi {
        return retrofit.create(V1SmartSearchQueriesIdApi::class.java)
    }
    fun v1SmartSearchTrackApi(retrofit: Retrofit): V1SmartSearchTrackApi {
        return retrofit.create(V1SmartSearchTrackApi::class.java)
    }
    /**
     * To add another interface, copy this pattern. Each method depends only on its argument, so
     * order and the number of calls do not matter.
     */
    fun v3SearchRecommendedApi(retrofit: Retrofit): V3SearchRecommendedApi {
        return retrofit.create(V3SearchRecommendedApi::class.java)
    }
}
