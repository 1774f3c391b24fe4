/*
 * Fetches experiment data from the generated experiments API. It runs the call through the base
 * service's executeCall, then converts every returned item into the app's ABTestResponseItem
 * model, keeping the ApiResponse wrapper.
 */
package com.aa.swipe.network.domains.dalromex.service

import javax.inject.Provider
import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.experiments._api.DalroMexGetResponseItem
import com.e2p.network._openapigen.experiments._api.DalromexApi
import app.dalromex.mapping.toAbTestResponseItem

class DalroMexService(api: Provider<DalromexApi>) : BaseRetrofitService<DalromexApi>(api) {
    private fun toResponseItems(list: List<DalroMexGetResponseItem>): List<ABTestResponseItem> =
        list.map { it.toAbTestResponseItem() }

    suspend fun fetchDalroMex(): ApiResponse<List<ABTestResponseItem>> {
        val result = executeCall { api.getDalromex() }
        // mapResult applies the list conversion to the call's result, so two returned items become
        // two mapped items and an empty list stays empty.
        return result.mapResult { toResponseItems(it) }
    }
}
