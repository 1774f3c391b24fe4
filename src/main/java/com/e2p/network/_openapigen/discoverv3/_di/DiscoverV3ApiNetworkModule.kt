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

import nv.x_2

/**
 * Holds no state. Each method passes its interface's Class token to d on the given x_2 and returns
 * that result unchanged.
 */
class DiscoverV3ApiNetworkModule {
    /**
     * The Class token must match the declared return type, as in every method below. Each call
     * invokes d again, so whether instances are shared is up to d or the caller. A new API needs
     * one more method of this same shape.
     */
    fun searchFiltersApi(retrofit: x_2): SearchFiltersApi {
        return retrofit.d(SearchFiltersApi::class.java)
    }
    fun searchStackApi(retrofit: x_2): SearchStackApi {
        return retrofit.d(SearchStackApi::class.java)
    }
    fun v1FreshstartApi(retrofit: x_2): V1FreshstartApi {
        return retrofit.d(V1FreshstartApi::class.java)
    }
    fun v1FreshstartEligibilitystatusApi(retrofit: x_2): V1FreshstartEligibilitystatusApi {
        return retrofit.d(V1FreshstartEligibilitystatusApi::class.java)
    }
    fun v1SmartSearchFiltersApi(retrofit: x_2): V1SmartSearchFiltersApi {
        return retrofit.d(V1SmartSearchFiltersApi::class.java)
    }
    fun v1SmartSearchFiltersSettingsApi(retrofit: x_2): V1SmartSearchFiltersSettingsApi {
        return retrofit.d(V1SmartSearchFiltersSettingsApi::class.java)
    }
    fun v1SmartSearchLookAlikeApi(retrofit: x_2): V1SmartSearchLookAlikeApi {
        return retrofit.d(V1SmartSearchLookAlikeApi::class.java)
    }
    fun v1SmartSearchQueriesApi(retrofit: x_2): V1SmartSearchQueriesApi {
        return retrofit.d(V1SmartSearchQueriesApi::class.java)
    }
    fun v1SmartSearchQueriesIdApi(retrofit: x_2): V1SmartSearchQueriesIdApi {
        return retrofit.d(V1SmartSearchQueriesIdApi::class.java)
    }
    fun v1SmartSearchTrackApi(retrofit: x_2): V1SmartSearchTrackApi {
        return retrofit.d(V1SmartSearchTrackApi::class.java)
    }
    fun v3SearchRecommendedApi(retrofit: x_2): V3SearchRecommendedApi {
        return retrofit.d(V3SearchRecommendedApi::class.java)
    }
}
